package com.calvazo.android.ui.screens.share_asset

import androidx.compose.runtime.Stable
import app.mvi.ScreenState
import app.elvirix.coroutines.GeneratingState
import app.elvirix.coroutines.GeneratingStateDefaults
import app.elvirix.coroutines.ListState
import app.songlist.SongListData
import lists.FollowListProfiles
import player.MediaPlayer
import time.Duration2
import util.durationOptionsOf

/**
 * Screen state starts at FetchingSong, then becomes Ready or LoadingError.
 */
sealed interface ElviRixEditorScreenState : ScreenState {
    val isGenerating: Boolean

    companion object {
        val DEFAULT = FetchingSong
    }

    @Stable
    data class Ready(
        val song: SongListData,
        val lyrics: FollowListProfiles,
        val waveform: FloatArray,
        val audioPlayer: MediaPlayer,
        val videoPlayer: MediaPlayer?,
        val isSeeking: Boolean = false,
        val rangeStartTime: Duration2 = Duration2.ZERO,
        val rangeDurationOptions: FollowListProfiles = ListState.entries.durationOptionsOf(),
        val selectedRangeDuration: ListState = ListState.D30Seconds,
        val generatingState: GeneratingState = GeneratingStateDefaults.DEFAULT,
    ) : ElviRixEditorScreenState {
        /**
         * End of the selected range, for example a start of 10 seconds with D30Seconds gives 40
         * seconds.
         */
        val endTime: Duration2
            get() = rangeStartTime + selectedRangeDuration.duration

        /**
         * Delegates to isNotGenerating(); the name and the property read in opposite senses.
         */
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }

    data object FetchingSong : ElviRixEditorScreenState {
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }

    data object LoadingError : ElviRixEditorScreenState {
        override val isGenerating: Boolean
            get() = isNotGenerating()
    }
}
