/*
 * Drives the billing options screen. Its state holds the plan list, the current plan, loading
 * flags and the billing platform, and its events are plan clicks and loading toggles. On creation
 * it launches BillingOptionsLoader with this ViewModel, reloads plans whenever the app comes to
 * the foreground, and copies subscription-status updates into the state. Plan clicks are routed by
 * the state's billing platform either into effects for the screen or into dialogs shown through
 * the top-level error manager.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import app.statsig.StatsigManager
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.billing.SubscriptionStatusUpdater
import app.billing2.BillingOptionsLoader
import app.billing2.BillingPlatform
import app.billing2.PlansReloader
import app.foreground.AppLifecycleManager
import app.purchases.SubscriptionManager as RevenueCatManager
import app.session.config.SessionConfigRepository
import app.task2.ProfileNameFormatter
import com.calvazo.android.R
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import ui.model2.StringResource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class BillingOptionsViewModel(
    processorFactory: StoreFactory,
    val userSessionRepository: SessionConfigRepository,
    val sunoBillingRepo: SubscriptionStatusUpdater,
    val revenueCatManager: RevenueCatManager,
    lifecycleManager: AppLifecycleManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val statsigManager: StatsigManager,
) : BaseViewModel<BillingOptionsState, BillingOptionsEvent, BillingOptionsEffect>(BillingOptionsState(), processorFactory) {

    init {
        viewModelScope.launch {
            BillingOptionsLoader(this@BillingOptionsViewModel).load()
        }

        // Plans reload on every true value from the foreground flow. If that flow fails, plans
        // reload once and foreground changes are no longer observed.
        lifecycleManager.isInForeground
            .onEach { if (it) reloadPlans() }.catch { reloadPlans() }
            .launchIn(viewModelScope)

        // Each subscription-status update copies its loading flag and whether the plan may buy
        // credit top-ups (the first commit's CreditTopUpCollector) into the state. If the status
        // flow fails, plans are reloaded once, but the status is no longer observed.
        sunoBillingRepo.subscriptionInfo.onEach { subscriptionState ->
            updateState {
                it.copy(
                    showOverlayLoading = subscriptionState == null,
                    currentPlan = subscriptionState?.plan,
                    hasTopUpsAccess = subscriptionState != null &&
                        ProfileNameFormatter.hasFeature(subscriptionState, "can_buy_credit_top_ups"),
                )
            }
        }.catch { reloadPlans() }
            .launchIn(viewModelScope)
    }

    /**
     * Each call launches a new PlansReloader bound to this ViewModel and returns at once, so
     * reloads can overlap.
     */
    fun reloadPlans() {
        viewModelScope.launch {
            PlansReloader(this@BillingOptionsViewModel)()
        }
    }

    /**
     * A public wrapper around reduce, so code that holds this ViewModel can replace the state
     * through a reducer.
     */
    fun updateState(reducer: (BillingOptionsState) -> BillingOptionsState) = reduce(reducer)

    override suspend fun process(
        state: BillingOptionsState,
        event: BillingOptionsEvent,
        emitEffect: suspend (BillingOptionsEffect) -> Unit
    ): BillingOptionsState {
        // OnSetLoading is the only event that returns a new state. Every OnPlanClicked path
        // returns the state it was given and acts only through effects or dialogs.
        return when (event) {
            is BillingOptionsEvent.OnPlanClicked -> {
                val mergedPlan = event.mergedSunoBillingRevCatPlan
                val sunoPlan = mergedPlan.  sunoPlan
                // A level-0 plan cannot be bought here, so a purchase-error dialog is shown. A
                // null sunoPlan makes this comparison false, and such a click falls through to the
                // platform switch.
                if (sunoPlan?.level == 0) {
                    topLevelErrorManager.collect(
                        DialogSpec(
                            title = StringResource(R.string.backend_generic_error),
                            body = StringResource(R.string.generic_billing_purchase_error_message),
                            buttons = listOf(Button(label = StringResource(R.string.got_it), type = ButtonType.PRIMARY)),
                        ),
                    )
                    return state
                }
                // STRIPE emits its effect even when sunoPlan is null. GOOGLE_PLAY and AMAZON emit
                // only when a RevenueCat plan is attached, and do nothing without one.
                when (state.billingPlatform) {
                    BillingPlatform.STRIPE -> emitEffect(BillingOptionsEffect.UserSubscribedToStripePlan(mergedPlan.  sunoPlan))
                    BillingPlatform.GOOGLE_PLAY, BillingPlatform.AMAZON -> {
                        mergedPlan.  revCatPlan?.let {
                            emitEffect(BillingOptionsEffect.UserSubscribedToGooglePlayStorePlan(it))
                        }
                    }

                    // APPLE emits no purchase effect. It shows a dialog, and only when the merged
                    // plan carries a RevenueCat plan.
                    BillingPlatform.APPLE -> {
                        mergedPlan.  revCatPlan?.let {
                            topLevelErrorManager.collect(
                                DialogSpec(
                                    title = StringResource(R.string.backend_generic_error),
                                    body = StringResource(2131886138),
                                    buttons = listOf(Button(label = StringResource(R.string.got_it), type = ButtonType.PRIMARY)),
                                ),
                            )
                        }
                    }

                    BillingPlatform.NONE -> Unit

                }
                state
            }

            is BillingOptionsEvent.OnSetLoading -> state.copy(cardLoading = event.isLoading)
        }
    }
}
