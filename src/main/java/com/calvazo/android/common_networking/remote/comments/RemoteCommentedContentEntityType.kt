/*
 * Maps wire strings to content kinds; fromString returns null for any string that matches no
 * constant.
 */
package com.calvazo.android.common_networking.remote.comments

enum class RemoteCommentedContentEntityType(val value: String) {
    Clip("clip"),
    Hook("hook"),
    ;

    companion object {
        fun fromString(value: String): RemoteCommentedContentEntityType? {
            return values().find { it.value == value }
        }
    }
}
