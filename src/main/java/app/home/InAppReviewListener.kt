/*
 * Handles the result of a Play review-info request by launching the in-app review flow on the
 * context's activity. The shared review state is set to false when that flow completes.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.compose.findActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class InAppReviewListener(
    private val context: Context,
    private val reviewManager: ReviewManager,
    private val reviewState: MutableState<Boolean>,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        try {
            // A failed request returns early and leaves reviewState unchanged.
            if (!task.isSuccessful) return
            val reviewInfo = task.result
            // With no activity behind the context the flow can't be shown, so it returns here too.
            val activity = context.findActivity() ?: return
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { reviewState.value = false }
        } catch (e: Exception) {
            // Exceptions from reading the result or launching the flow go to Crashlytics instead
            // of escaping the listener.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
