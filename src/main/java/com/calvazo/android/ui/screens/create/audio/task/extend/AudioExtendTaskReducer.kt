package com.calvazo.android.ui.screens.create.audio.task.extend

import app.mvi.BaseStore
import app.mvi.ScreenState
import app.mvi.StoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioExtendTaskReducer(
    state: AudioExtendTaskState,
    storeFactory: StoreFactory,
    scope: CoroutineScope
) : BaseStore<AudioExtendTaskState, AudioExtendTaskEvent, AudioExtendTaskEffect>(
    initialState = state,
    processorFactory = storeFactory,
    coroutineScope = scope,
) {

    /**
     * The only event clamps the requested start time; no effects are published.
     */
    override suspend fun process(
        currentState: AudioExtendTaskState,
        event: AudioExtendTaskEvent,
        emitEffect: suspend (AudioExtendTaskEffect) -> Unit,
    ): AudioExtendTaskState {
        // Example: a 180000 ms track and a 200 s request give 180 s; a negative request gives
        // zero.
        return when (event) {
            is AudioExtendTaskEvent.UpdateStartTime -> {
                // An unknown (non-positive) player duration leaves the upper bound open
                currentState.copy(startTime = event.newStartTime.coerceIn(Duration.ZERO, currentState.player.duration.takeIf { it > 0 }?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.INFINITE))
            }
        }
    }

    /** A drag on the extend timebox: a start time other than the shown one is sent as an update. */
    fun onStartTimeChange(state: AudioExtendTaskState, startTime: Duration) {
        if (startTime != state.startTime) sendEvent(AudioExtendTaskEvent.UpdateStartTime(startTime))
    }
}
