package app.player2

import B3.b0_2
import androidx.media3.common.PlaybackException
import com.google.android.gms.internal.measurement.z1_2

/**
 * Forwards every playback error to the error reporter.
 */
class PlayerErrorLogger : b0_2 {
    override fun S(error: PlaybackException) {
        z1_2.w().a(error)
    }
}
