/*
 * Requests recommended styles for the given style names and, on success, reduces the screen state
 * with both the requested names and the returned recommendations.
 */
package app.ui.events

import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesRequest
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import errors.toThrowable

class FetchRecommendedStyles(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(styles: List<String>) {
        viewModel.recommendStylesService.run {
            // The result is folded into two branches: the left one only converts the error with
            // toThrowable and passes it on, so state stays unchanged, and a success whose
            // recommendStyles is null also changes nothing.
            refreshRecommendStyles(
                RecommendStylesRequest(
                    styles = styles
                )
            ).fold(
                ifLeft = {
                    z1_2.w().a(it.toThrowable())
                },
                ifRight = {
                    it.recommendStyles?.let { recommendStyles ->
                        viewModel.reduce(UpdateSelectableStyles(styles, recommendStyles))
                    }
                }
            )
        }
    }
}
