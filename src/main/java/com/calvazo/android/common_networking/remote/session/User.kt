/*
 * Describes a user profile whose fields map to snake_case JSON keys; every field is nullable, so a
 * JSON null for any of them decodes without error.
 */
package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("avatar_image_url")
    val avatarImageUrl: String?,
    @SerialName("display_name")
    val displayName: String?,
    val email: String?,
    val handle: String?,
    val id: String?,
    @SerialName("is_handle_updated")
    val isHandleUpdated: Boolean?,
    @SerialName("profile_description")
    val profileDescription: String?,
    val username: String?,
) {
    /**
     * EMPTY is one shared instance with all eight fields null, and data class equality lets
     * callers compare against it.
     */
    companion object {
        /** The signed-out placeholder: no field set. */
        val EMPTY = User(null, null, null, null, null, null, null, null)
    }
}
