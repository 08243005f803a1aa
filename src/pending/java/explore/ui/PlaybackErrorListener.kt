package explore.ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.google.android.gms.internal.measurement.z1_2

class PlaybackErrorListener : Player.Listener {
    /**
     * Player errors are reported and not rethrown.
     */
    override fun onPlayerError(error: PlaybackException) {
        z1_2.w().a(error)
    }
}
