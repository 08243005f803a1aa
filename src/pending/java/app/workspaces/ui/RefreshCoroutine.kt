/*
 * Reloads the workspace with no project id and the given player state.
 */
package app.workspaces.ui

import app.player.AudioPlayerState
import com.calvazo.android.ui.screens.home.workspaces.HomeWorkspacesTabVm

suspend fun HomeWorkspacesTabVm.refresh(playerState: AudioPlayerState) {
    loadWorkspace(null, playerState)
}
