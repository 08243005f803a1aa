/*
 * Acts as a no-argument callback whose behavior is fixed by the integer action code given at
 * construction, and works through the view model's media manager. The codes cover the cast dialog,
 * play and pause, shuffle, repeat, casting, skipping and seeking. Each call reads the manager's
 * current state, then updates that state flow, drives the player, or does both.
 */
package app.player3

import app.player6.RepeatMode
import app.playback.player
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.update

class PlayerActionHandler(
    private val viewModel: PlayerViewModel,
    private val action: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        val mediaManager = viewModel.mediaManager
        when (action) {
            0 -> {
                // Code 0 only clears the cast dialog flag and keeps the rest of the cast state as
                // it was.
                mediaManager.castManager.stateFlow.update { it.copy(showDialog = false) }
            }
            1 -> {
                // The toggle reads isPlaying from the state flow, not from the player, so it
                // requests the opposite of the flag the state last reported.
                mediaManager.setPlayWhenReady(!mediaManager.state.value.isPlaying)
            }
            2 -> {
                // The old flag is read once, so the player and the state flow are both flipped
                // from the same value.
                val wasShuffling = mediaManager.state.value.isShuffling
                mediaManager.player.shuffleModeEnabled = !wasShuffling
                mediaManager.state.update { state ->
                    if (!wasShuffling) {
                        // For example, queue [A, B, C, D] with index 2 becomes C followed by A, B
                        // and D in random order, with index 0. A null or out-of-range index gives
                        // no current clip, so the whole queue is shuffled.
                        val queue = state.localClipDataQueue
                        val current = queue.getOrNull(state.nowPlayingClipIndex ?: -1)
                        // Current clip stays first, the rest of the queue is shuffled behind it
                        val others = queue.filter { clip ->
                            val currentId = current?.id
                            // Clips are matched by id, so any other entry that shares the current
                            // clip's id is also left out of the new queue.
                            currentId == null || clip.id != currentId
                        }
                        state.copy(
                            nowPlayingClipIndex = 0,
                            localClipDataQueue = listOfNotNull(current) + others.shuffled(),
                            isShuffling = true,
                        )
                    } else {
                        // Turning shuffle off keeps the shuffled order and the index as they are.
                        state.copy(isShuffling = false)
                    }
                }
            }
            3 -> {
                // The mode cycles from NONE to ALL to ONE and back to NONE. The player's repeat
                // mode is set from the enum's value together with the state copy.
                mediaManager.state.update { state ->
                    val nextMode = when (state.repeatMode) {
                        RepeatMode.REPEAT_MODE_NONE -> RepeatMode.REPEAT_MODE_ALL
                        RepeatMode.REPEAT_MODE_ONE -> RepeatMode.REPEAT_MODE_NONE
                        RepeatMode.REPEAT_MODE_ALL -> RepeatMode.REPEAT_MODE_ONE
                    }
                    mediaManager.player.repeatMode = nextMode.value
                    state.copy(repeatMode = nextMode)
                }
            }
            4 -> {
                // Code 4 toggles casting: a connected session is ended, and otherwise the cast
                // dialog may be requested.
                val isConnected = mediaManager.castManager.stateFlow.value.isConnected
                val castManager = mediaManager.castManager
                if (isConnected) {
                    try {
                        val castContext = castManager.castContext
                        if (castContext != null) {
                            // The true argument asks the Cast SDK to stop casting on the receiver
                            // when the session ends.
                            castContext.sessionManager.endCurrentSession(true)
                        }
                    } catch (e: Exception) {
                        // Failures are recorded to Crashlytics and not rethrown, so the callback
                        // returns normally.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    try {
                        val castContext = castManager.castContext
                        if (castContext != null) {
                            val sessionManager = castContext.sessionManager
                            if (sessionManager != null) {
                                val session = sessionManager.currentCastSession
                                // The dialog opens only when there is no session or the session is
                                // not connected.
                                if (session == null || !session.isConnected) {
                                    castManager.stateFlow.update { it.copy(showDialog = true) }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            5 -> {
                // Code 5 behaves the same as code 1.
                mediaManager.setPlayWhenReady(!mediaManager.state.value.isPlaying)
            }
            6 -> mediaManager.skipToPrevious()
            // Codes 7 and 8 pass seekTo a target 10000 below or above the player's current
            // position. Any code outside 0 to 8, negatives included, seeks to 0.
            7 -> mediaManager.seekTo(mediaManager.player.currentPosition - 10000)
            8 -> mediaManager.seekTo(mediaManager.player.currentPosition + 10000)
            else -> mediaManager.seekTo(0L)
        }
    }
}
