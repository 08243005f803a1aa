package app.player2

import B3.b0_2
import B3.c0_2
import L3.F_2

/**
 * Keeps looping playback in range by mapping each new position into the current item's duration.
 */
class VideoPositionListener(private val viewModel: VideoCoverViewModel) : b0_2 {
  override fun G(reason: Int, oldPosition: c0_2, newPosition: c0_2) {
    val stateFlow = viewModel.getPlayerState(viewModel.currentIndex) // getting from viewModel as currentIndex is there
    val player = stateFlow.value ?: return
    val duration = (player as F_2).x0()
    // Example: position 12500 with duration 5000 seeks to 2500; a zero duration would make this
    // throw.
    val seekPosition = newPosition.f % duration
    // seek within the current media item
    player.a1(5, seekPosition)
  }
}
