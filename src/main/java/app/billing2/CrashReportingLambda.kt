/*
 * Records a throwable with Firebase Crashlytics as a non-fatal report; invoke takes a flow
 * collector and the throwable, and only the throwable is sent.
 */
package app.billing2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import kotlinx.coroutines.flow.FlowCollector

class CrashReportingLambda(private val viewModel: BillingOptionsViewModel, private val variant: Int) {
    suspend fun invoke(flowCollector: FlowCollector<*>?, th: Throwable) {
        // Reports the caught exception
        FirebaseCrashlytics.getInstance().recordException(th)
    }
}
