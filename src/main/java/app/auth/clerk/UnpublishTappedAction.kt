package app.auth.clerk

import androidx.lifecycle.viewModelScope
import app.clip.ShowOptionsDialogCoroutine
import app.clip.SongActionsViewModel
import kotlinx.coroutines.launch

/**
 * Case 25 of the first commit's LazyAction bag (app/auth/clerk, pending), moved with its names
 * resolved: the song actions' unpublish row asks first, through the top-level dialog.
 */
class UnpublishTappedAction(private val target: SongActionsViewModel) : () -> Unit {
    override fun invoke() {
        target.let { vm ->
            vm.viewModelScope.launch { ShowOptionsDialogCoroutine(vm)() }
            vm.trackClipEvent("unpublish_tapped")
        }
    }
}
