/*
 * Returns a lazy-list item lambda that renders the lyrics editor from CreateTextState, wiring each
 * control's callback to the matching CreateTextEvent through onEvent. The same flag,
 * isResetFieldsGateEnabled, controls both the reset action here and the clear action in
 * StyleSectionItem.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose2.CreateEventAdapter

fun LyricsSectionItem(
    state: CreateTextState,
    onEvent: (CreateTextEvent) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    CreateEventAdapter(
        isInstrumental = state.isInstrumental,
        onInstrumentalChange = { onEvent(CreateTextEvent.InstrumentalChanged(it)) },
        lyricsInput = state.lyricsInput,
        onLyricsChange = { onEvent(CreateTextEvent.LyricsChanged(it)) },
        lyricGenerationLoading = state.lyricGenerationLoading,
        onRemixLyricsClicked = { onEvent(CreateTextEvent.RemixLyricsClicked) },
        onLyricsEditOpened = { onEvent(CreateTextEvent.LyricsEditOpened) },
        showReset = state.isResetFieldsGateEnabled,
        onResetLyricsClicked = { onEvent(CreateTextEvent.ResetLyricsClicked) },
        canUndoLyrics = state.canUndoLyrics,
    )
}
