/*
 * Applies one boolean to one of five screen or hook states by copying. kind chooses the state type
 * and the fields that change.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import app.hooks.LocalHookData

class StateCopyLambda(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // In selection mode the delete dialog is hidden, and turning selection off sets
            // showDeleteDialog to true.
            0 -> return (p1 as WorkspacesScreenState).copy(
                isSelectionMode = enabled,
                showDeleteDialog = !enabled,
            )
            1 -> return (p1 as HookClipPlayerUiState).copy(isGenerating = enabled)
            2 -> {
                val hook = p1 as LocalHookData
                // With enabled true, a like is undone: likeCount 5 becomes 4 and isLiked becomes
                // false. With enabled false, likeCount becomes 6 and isLiked becomes true.
                return hook.copy(
                    likeCount = if (enabled) hook.likeCount - 1 else hook.likeCount + 1,
                    isLiked = !enabled,
                )
            }
            3 -> return (p1 as PlaylistScreenState).copy(hasSelectedSongs = enabled)
            else -> return (p1 as BillingOptionsState).copy(isLoading = enabled)
        }
    }
}
