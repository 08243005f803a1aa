/*
 * Records a flow failure's cause as a non-fatal exception in Firebase Crashlytics, then returns
 * Unit without suspending.
 */
package app.ui.state

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import kotlinx.coroutines.flow.FlowCollector

class ErrorLoggingSuspendLambda(private val bb: CommentsBottomSheetViewModel) {

	suspend operator fun invoke(
		collector: FlowCollector<*>,
		cause: Throwable
	): Unit {
		FirebaseCrashlytics.getInstance().recordException(cause)
	}
}
