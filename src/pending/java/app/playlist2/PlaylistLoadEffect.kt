package app.playlist2

import com.calvazo.android.ui.screens.playlist.PlaylistAction
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import uistate.DialogActionState

// Collects the view model's effects for as long as the coroutine runs.
internal suspend fun playlistLoadEffect(screenCallbacks: PlaylistViewModel?, formState: DialogActionState?, onResult: () -> Unit) {
    // With no view model there is nothing to collect, so it returns at once.
    val effects = screenCallbacks?.effects ?: return
    // Suspends until the effects flow completes or the coroutine is cancelled.
    effects.collect(PlaylistAction(formState, onResult))
}
