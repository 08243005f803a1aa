/*
 * Runs as a suspending block that feeds each effect of the billing options view model into a
 * BillingEffectCollector, which gets the context, the onEvent callback and the same view model.
 */
package app.billing2

import android.content.Context
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingEffectCollector
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import kotlinx.coroutines.CoroutineScope

class CollectPurchaseEventsCoroutine(
    private val viewModel: BillingOptionsViewModel?,
    private val context: Context,
    private val onEvent: Function0<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null view model or null effects skips collection entirely, so the block returns at
        // once; otherwise it suspends for as long as collection runs.
        viewModel?.effects?.collect(
            BillingEffectCollector(
                context,
                onEvent,
                viewModel,
            )
        )
    }
}
