package model

/**
 * Whether the user is dragging the playhead; wasPlaying remembers whether playback resumes after
 * the drag.
 */
sealed interface SeekingState {
    data object Idle : SeekingState

    data class Seeking(val wasPlaying: Boolean) : SeekingState
}
