/*
 * Reports each playback error from a player it is attached to as a non-fatal Crashlytics
 * exception.
 */
package app.player2

import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PlayerErrorLogger : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
