/*
 * Holds the immutable state the profile screen renders: the user's identity, follow status,
 * counts, playlists and clips, plus short-lived UI items such as a pending snack bar message.
 * Because it is a data class, a changed state can be made with copy.
 */
package com.calvazo.android.ui.screens.home.profile

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import identifiers.Id
import ui.model2.Url
import ui.model2.UserHandle
import app.mvi.ScreenState
import app.songlist.SongListData

/**
 * Defaults start in a loading state with empty lists and nothing selected. userHooksState has no
 * default, so every construction must supply it. An empty snackBarMessage means no message is
 * pending, since SnackBarResetEffect shows only non-empty ones.
 */
data class ProfileScreenState(
    val isSelf: Boolean = false,
    val isLoading: Boolean = true,
    val isFollowing: Boolean = false,
    val userHandle: UserHandle = UserHandle(""),
    val avatarImageUrl: Url? = null,
    val followerCount: Int? = null,
    val followingCount: Int? = null,
    val userName: String = "",
    val isFreeUser: Boolean? = null,
    val userId: Id? = null,
    val playlists: List<PlaylistSchema> = emptyList(),
    val clips: List<SongListData> = emptyList(),
    val deletedSong: SongListData? = null,
    val songIdToOperate: Id? = null,
    val snackBarMessage: String = "",
    val isShowShareVideoGateEnabled: Boolean = false,
    /** ProfileScreen shows the playlists instead of the songs (its toggle, ClipAction.TogglePlaylists). */
    val isPlaylistTabSelected: Boolean = false,
    val userHooksState: UserHooksState,
) : ScreenState
