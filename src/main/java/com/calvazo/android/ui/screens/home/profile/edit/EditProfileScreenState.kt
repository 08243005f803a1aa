/*
 * Holds the edit-profile screen's state, deriving the editable fields from the given user unless
 * they are passed explicitly.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import com.calvazo.android.common_networking.remote.session.User
import ui.model2.Url
import ui.model2.UserHandle
import app.mvi.ScreenState

/**
 * Defaults apply only at construction, so copy(user = x) keeps the old derived fields.
 */
data class EditProfileScreenState(
    val loading: Boolean = false,
    val user: User? = null,
    val userHandle: UserHandle? = user?.handle?.let { UserHandle(it) },
    val displayName: String = user?.displayName ?: "",
    val avatarImageUrl: Url? = user?.avatarImageUrl?.let { Url(it) },
) : ScreenState
