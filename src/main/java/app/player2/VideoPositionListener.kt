package app.player2

import androidx.media3.common.Player

/**
 * Keeps looping playback in range by mapping each new position into the current item's duration.
 */
class VideoPositionListener(private val viewModel: VideoCoverViewModel) : Player.Listener {
  override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    val stateFlow = viewModel.getPlayerState(viewModel.currentIndex) // getting from viewModel as currentIndex is there
    val player = stateFlow.value ?: return
    val duration = player.duration
    // Example: position 12500 with duration 5000 seeks to 2500; a zero duration would make this
    // throw.
    val seekPosition = newPosition.positionMs % duration
    // seek within the current media item
    player.seekTo(seekPosition)
  }
}
