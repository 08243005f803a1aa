/*
 * Flow collector that turns each emitted pair of numbers into the view model's preview player or
 * null and forwards that value to delegate. The player is forwarded only when enabled is true,
 * videoId is non-null, and the pair's int values equal width and height in that order; any other
 * pair forwards null.
 */
package explore.ui

import androidx.media3.exoplayer.ExoPlayer
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

class MatchingPlayerFilter(
    val delegate: FlowCollector<ExoPlayer?>,
    val enabled: Boolean,
    val videoId: String?,
    val width: Int,
    val height: Int,
    val viewModel: ExploreScreenViewModel,
) : FlowCollector<Pair<Number, Number>> {

    override suspend fun emit(
        value: Pair<Number, Number>,
    ) {
        val result = if (enabled && videoId != null && value.first.toInt() == width && value.second.toInt() == height) {
            viewModel.previewPlayer.value
        } else {
            null
        }
        delegate.emit(result)
    }
}
