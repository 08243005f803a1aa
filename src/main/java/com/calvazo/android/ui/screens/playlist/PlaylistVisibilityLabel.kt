/*
 * Shows a public/private toggle for the playlist: the icon and label follow isPublic, where a null
 * state or null flag counts as private, and a click asks actions to flip it.
 */
package com.calvazo.android.ui.screens.playlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

@Composable
fun PlaylistVisibilityLabel(playlistState: PlaylistScreenState?, actions: SongActions) {
    PlaylistActionButton(
        iconResId = if (playlistState?.isPublic == true) R.drawable.ic_visibility else R.drawable.ic_visibility_off,
        label = if (playlistState?.isPublic == true) stringResource(R.string.playlist_visibility_public) else stringResource(R.string.playlist_visibility_private),
        onClick = remember(actions) { { actions.togglePublic() } }
    )
}
