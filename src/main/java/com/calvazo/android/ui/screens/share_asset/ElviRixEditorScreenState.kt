/*
 * Models the share asset editor screen as FetchingSong, which is the DEFAULT, as Ready with the
 * loaded song and range settings, or as Error. Every case answers isGenerating through one shared
 * private extension.
 */
package com.calvazo.android.ui.screens.share_asset

import androidx.compose.runtime.Stable
import app.mvi.ScreenState
import app.elvirix.coroutines.ListState
import app.lyrics.LyricsLine
import app.songlist.Clip
import elvirix.GenerationIdle
import elvirix.GenerationStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.Duration

/**
 * Screen state starts at FetchingSong, then becomes Ready or Error.
 */
sealed interface ElviRixEditorScreenState : ScreenState {
    val isGenerating: Boolean

    companion object {
        val DEFAULT = FetchingSong
    }

    /**
     * Only song, audioPlayerState and waveform must be given; the range starts at zero with
     * D30Seconds selected, every ListState entry offered and generation idle.
     */
    @Stable
    data class Ready(
        val song: Clip,
        val audioPlayerState: ImmutableList<LyricsLine>,
        val waveform: FloatArray,
        val isDraggingSlider: Boolean = false,
        val rangeStartTime: Duration = Duration.ZERO,
        val rangeDurationOptions: ImmutableList<ListState> = ListState.entries.toImmutableList(),
        val selectedRangeDuration: ListState = ListState.D30Seconds,
        val generationStatus: GenerationStatus = GenerationIdle,
    ) : ElviRixEditorScreenState {
        /**
         * Range end is the start plus the selected option's duration, so a 10s start with a 20s
         * option ends at 30s.
         */
        val endTime: Duration
            get() = rangeStartTime + selectedRangeDuration.duration

        /**
         * True only while generationStatus is anything other than GenerationIdle.
         */
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }

    /**
     * Always false, since the shared check needs a Ready state.
     */
    data object FetchingSong : ElviRixEditorScreenState {
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }

    data object Error : ElviRixEditorScreenState {
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }
}

/**
 * True while a share video is being built; only a Ready screen can be building one.
 */
private fun ElviRixEditorScreenState.isNotGenerating(): Boolean =
    this is ElviRixEditorScreenState.Ready && generationStatus != GenerationIdle
