/*
 * Loads billing data for the options screen and keeps it current. It shows the loading overlay,
 * reads the session for the user's id and email, and starts the RevenueCat and subscription
 * refreshes. It then logs the user in to RevenueCat and attaches the email when there is one.
 * Finally it joins three streams into one collection that runs in the view model's scope, so
 * updates keep arriving after load returns.
 */
package app.billing2

import androidx.lifecycle.viewModelScope
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BillingOptionsLoader(private val viewModel: BillingOptionsViewModel) {

    suspend fun load() {
        viewModel.updateState { it.copy(showOverlayLoading = true) }

        val fastStartup = viewModel.userSessionRepository
        val session = fastStartup.fetchConfiguration()
        val userId = session?.user?.id
        val email = session?.user?.email

        val revenueCatManager = viewModel.revenueCatManager
        // loads offerings and customer info from RevenueCat
        revenueCatManager.fetchOfferingsAndCustomerInfo()
        viewModel.sunoBillingRepo.refreshSubscription()

        revenueCatManager.logIn(userId ?: "")
        if (email != null) {
            revenueCatManager.putEmail(email)
        }

        // combine emits only after each of the three flows has emitted at least once, then again
        // on every later change. Each emission rebuilds the plan state through BillingPlansLoader.
        // catch reports the error and ends the collection.
        combine(
            viewModel.sunoBillingRepo.subscriptionInfo.asStateFlow(),
            revenueCatManager.events.asSharedFlow(),
            revenueCatManager.customerInfo.asStateFlow(),
        ) { plans, offerings, customerInfo ->
            Triple(plans, offerings, customerInfo)
        }.onEach { (plans, offerings, customerInfo) ->
            BillingPlansLoader(viewModel).load(CombinedBillingState(plans, customerInfo, offerings))
        }.catch { error ->
            CrashReportingLambda(viewModel, 0).invoke(this, error)
        }.launchIn(viewModel.viewModelScope)

        revenueCatManager.fetchOfferings()
    }

}
