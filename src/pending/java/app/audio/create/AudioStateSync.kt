/*
 * Reads the current UI state, passes it with the label to checkPreconditionsAndStart, then stores
 * the returned state.
 */
package app.audio.create

import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel

suspend fun CreateAudioViewModel.syncAudioState(label: AudioStateSyncLabel) {
    val state = store.uiState.value
    val newState = checkPreconditionsAndStart(state, label)
    updateState { newState }
}
