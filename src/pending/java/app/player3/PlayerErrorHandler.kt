/*
 * Handles a one-argument callback chosen by an action code. Code 0 casts the value to Exception
 * and hands it to z1_2.w().a. Any other code casts it to Float and seeks to a position that df.b_2
 * derives from the duration and that value.
 */
package app.player3

import com.google.android.gms.internal.measurement.z1_2

class PlayerErrorHandler(
    private val viewModel: PlayerViewModel,
    private val action: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                // A value of the wrong type throws ClassCastException in either branch.
                val error = value as Exception
                z1_2.w().a(error)
            }
            else -> {
                // Seeks to the given fraction of the current duration
                val fraction = value as Float
                val mediaManager = viewModel.mediaManager
                mediaManager.seekTo(df.b_2.g(df.b_2.n(mediaManager.getDuration(mediaManager.player), fraction)))
            }
        }
    }
}
