/*
 * Media3 player listener that sends every playback error it receives to Firebase Crashlytics as a
 * recorded non-fatal exception.
 */
package explore.ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PlaybackErrorListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
