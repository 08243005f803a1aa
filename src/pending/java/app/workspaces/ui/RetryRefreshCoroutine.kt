/*
 * On retry, reloads the workspace without a project id, using the given player state.
 */
package app.workspaces.ui

import app.player.AudioPlayerState
import com.calvazo.android.ui.screens.home.workspaces.HomeWorkspacesTabVm

suspend fun HomeWorkspacesTabVm.retryRefresh(playerState: AudioPlayerState) {
    loadWorkspace(null, playerState)
}
