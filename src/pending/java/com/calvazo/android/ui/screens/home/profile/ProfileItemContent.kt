/*
 * Builds a profile list item. On the user's own profile it shows edit and share buttons; on anyone
 * else's profile it shows a social count row wired to follow and clip events.
 */
package com.calvazo.android.ui.screens.home.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns a lambda rather than drawing directly, so the remember calls run when a lazy list
 * composes that item.
 */
fun ProfileItemContent(
    state: ProfileScreenState,
    onEditClick: () -> Unit,
    onFollowClick: () -> Unit,
    onClipSelected: (ProfileScreenEvent) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    if (state.isSelf) {
        val onShareProfile = remember(onFollowClick) { { onFollowClick() } }
        ActionButtons(
            onEditProfile = onEditClick,
            onShareProfile = onShareProfile
        )
    } else {
        val isFollowing = state.isFollowing
        val hasClips = state.clips.isNotEmpty()
        // Keyed on onClipSelected, so the wrapper is rebuilt only when that callback changes. It
        // always sends the same fixed event.
        val onFollowingClick = remember(onClipSelected) {
            { onClipSelected(ProfileScreenEvent.OnFollowingClick) }
        }
        val onFollowersClick = remember(onFollowClick) { { onFollowClick() } }
        val onRemixGroupClick = remember(onClipSelected) {
            { onClipSelected(ProfileScreenEvent.OnRemixGroupClick) }
        }
        SocialCountRow(
            isFollowing = isFollowing,
            hasClips = hasClips,
            onFollowingClick = onFollowingClick,
            onFollowersClick = onFollowersClick,
            onRemixGroupClick = onRemixGroupClick
        )
    }
}
