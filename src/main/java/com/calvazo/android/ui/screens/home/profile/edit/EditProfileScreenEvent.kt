/*
 * Declares the user actions of the edit-profile screen, each passing a tracking name, an analytics
 * flag and metadata to TrackedEvent under screen "EditProfile".
 */
package com.calvazo.android.ui.screens.home.profile.edit

import ui.model2.UserHandle
import app.mvi.TrackedEvent

/**
 * By default, tracking name and metadata are null and analytics retention is off; both subclasses
 * set all three.
 */
sealed class EditProfileScreenEvent(
    trackingName: String? = null,
    keepEventForAnalytics: Boolean = false,
    metadata: Map<String, String>? = null,
) : TrackedEvent(
    screen = "EditProfile",
    trackingName = trackingName,
    keepEventForAnalytics = keepEventForAnalytics,
    metadata = metadata
) {
    /**
     * The handle text itself goes into metadata under the key "handle".
     */
    data class OnChangeUserHandle(val userHandle: UserHandle) : EditProfileScreenEvent(
        trackingName = "edit_profile_change_user_handle",
        keepEventForAnalytics = true,
        metadata = mapOf(
            "handle" to userHandle.handle
        )
    )

    /**
     * Only the name's length is sent, as a decimal string: "Ann" gives "3".
     */
    data class OnChangeDisplayName(val displayName: String) : EditProfileScreenEvent(
        trackingName = "edit_profile_change_display_name",
        keepEventForAnalytics = true,
        metadata = mapOf(
            "display_name_length" to displayName.length.toString()
        )
    )
}
