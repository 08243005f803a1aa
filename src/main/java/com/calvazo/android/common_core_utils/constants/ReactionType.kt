/*
 * The two reactions a user can give, serialized by constant name.
 */
package com.calvazo.android.common_core_utils.constants

import kotlinx.serialization.Serializable

@Serializable
enum class ReactionType {
    LIKE,
    DISLIKE,
}
