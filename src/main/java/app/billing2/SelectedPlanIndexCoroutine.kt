/*
 * Scrolls a pager to the page of the first active subscription plan, run as a suspending block.
 */
package app.billing2

import androidx.compose.foundation.pager.PagerState
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsState
import kotlinx.coroutines.CoroutineScope

class SelectedPlanIndexCoroutine(
    private val state: BillingOptionsState?,
    private val listState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a plan list the first position is used
        val selectedIndex = state?.subscriptionPlans?.indexOfFirst { plan -> plan.isActive } ?: 0
        // For plans [inactive, active, active] the index is 1; with no active plan indexOfFirst
        // gives -1, which is passed on as it is.
        listState.scrollToPage(selectedIndex)
    }
}
