/*
 * Follows the clip playing on the shared player and writes its progress into the session's atomic
 * clip state. Seeks add the stretch played since the last marker to the running total and move the
 * marker to the seek target. The first start of playing resets the marker to the clip's start
 * position and opens a clip analytics session under the current hook session.
 */
package app.hooks.feed

import androidx.media3.common.Player
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ClipPlayerListener(
    private val session: ClipSession
) : Player.Listener {

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Example: with the marker at 2 s, a seek from 10 s to 30 s adds 8 s to the total and sets
        // the marker to 30 s. A null state stays null.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Count what was played up to the seek, then continue from the new position
            session.currentClipState.getAndUpdate { state ->
                state?.copy(
                    accumulatedPlaybackMillis = state.accumulatedPlaybackMillis +
                        (oldPosition.positionMs.toDuration(DurationUnit.MILLISECONDS) - state.lastPlayPositionMillis),
                    lastPlayPositionMillis = newPosition.positionMs.toDuration(DurationUnit.MILLISECONDS)
                )
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only the first start of the clip opens a clip session
        if (isPlaying && session.hasStarted.compareAndSet(false, true)) {
            // getAndUpdate returns the state before the reset. Only a null state is reported; a
            // missing hook session just skips the opening.
            session.currentClipState.getAndUpdate {
                it?.copy(lastPlayPositionMillis = it.initialPlayStartPositionMillis)
            }
                ?.also { currentState ->
                    session.hookAnalyticsManager.currentHookSessionId()?.let { hookSessionId ->
                        session.hookClipAnalyticsManager.openClipSession(currentState.clip, hookSessionId)
                    }
                } ?: FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Current state null when handling is playing")
            )
        }
    }
}
