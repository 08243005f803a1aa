/*
 * Applies a reaction update to a screen state by copying, chosen by kind. Kind 0 sets the reaction
 * on every workspaces clip with the matching id, and any other kind sets it on the hook player's
 * clip.
 */
package app.workspaces.ui

import app.playback.MediaReaction
import app.songlist.Clip
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState

class SongStatusLambda(val update: MediaReaction, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as WorkspacesScreenState
                val songsList = state.songsList
                val list = ArrayList<Clip>(songsList.size)
                for (clip in songsList) {
                    val c: Clip = if (clip.id == update.clipId) {
                        clip.copy(reaction = update.reaction)
                    } else {
                        clip
                    }
                    list.add(c)
                }
                return state.copy(songsList = list)
            }
            else -> {
                val state = p1 as HookClipPlayerUiState
                // This branch ignores update.clipId: the reaction goes onto state.clip, and that
                // copy then replaces the clip inside hook.
                val clip = state.clip.copy(reaction = update.reaction)
                val hook = state.hook.copy(clip = clip)
                return state.copy(
                    hook = hook,
                )
            }
        }
    }
}
