package app.ui.state

import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * This is a flow catch handler that only reports the cause and emits nothing, so the flow ends
 * after the error.
 */
class ErrorLoggingSuspendLambda(private val bb: CommentsBottomSheetViewModel) {

	suspend operator fun invoke(
		collector: FlowCollector<*>,
		cause: Throwable
	): Unit {
		z1_2.w().a(cause)
	}
}
