package com.calvazo.android.ui.screens.create.audio.task.extend

import app.mvi.BaseStore
import app.mvi.ScreenState
import app.mvi.StoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioExtendTaskReducer(
    state: ScreenState,
    storeFactory: StoreFactory,
    scope: CoroutineScope?
) : BaseStore<AudioExtendTaskState, AudioExtendTaskEvent, AudioExtendTaskEffect>(
    initialState = state,
    storeFactory = storeFactory,
    scope = scope,
) {

    /**
     * The only event clamps the requested start time; no effects are published.
     */
    override suspend fun process(
        state: AudioExtendTaskState,
        event: AudioExtendTaskEvent,
        publishEffect: (effect: AudioExtendTaskEffect, metadata: Map<String, Any?>?) -> Unit,
    ): AudioExtendTaskState {
        // Example: a 180000 ms track and a 200 s request give 180 s; a negative request gives
        // zero.
        return when (event) {
            is AudioExtendTaskEvent.UpdateStartTime -> {
                // An unknown (non-positive) player duration leaves the upper bound open
                state.copy(startTime = event.newStartTime.coerceIn(Duration.ZERO, state.player.durationMillis().takeIf { it > 0 }?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.INFINITE))
            }
        }
    }
}
