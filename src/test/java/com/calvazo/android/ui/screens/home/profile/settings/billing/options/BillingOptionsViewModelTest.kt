/*
 * Tests BillingOptionsViewModel, which joins the backend's billing info with RevenueCat offerings
 * passed in by hand, plus a Statsig config of plan descriptions. The first test checks the free
 * and pro plans' titles, details, periods and credits. It then checks that picking the free plan
 * yields a billing error dialog, while picking pro hands its package over in an effect and leaves
 * the user inactive. Top-up access follows the plan's features. The second test checks that the
 * plans appear without any descriptions override. tearDown removes the override after each test.
 */
package com.calvazo.android.ui.screens.home.profile.settings.billing.options

import app.billing.SubscriptionStatusUpdater
import app.billing2.BillingPlatform
import app.foreground.AppLifecycleTracker
import app.purchases.OfferingsCollector
import app.purchases.SubscriptionManager
import app.session.config.SessionConfigRepository
import backend.BackendServer
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.UsagePlanFeaturesSchema
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import com.statsig.androidsdk.Statsig
import flow.DialogSpec
import flow.FlowEmitter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.model2.StringResource

/**
 * The plan options join the billing info (the stand-in: unpaid, free plan, bought through
 * Google Play) with the store's offerings; the free plan can't be bought (billing error dialog), a
 * Play plan is handed to the store, and the user stays unpaid. Credit top-ups are offered when the
 * plan lists that feature.
 */
@RunWith(RobolectricTestRunner::class)
class BillingOptionsViewModelTest {
    /**
     * Removing the override here keeps descriptions out of the other test.
     */
    @After
    fun tearDown() {
        BackendServer.stop()
        Statsig.removeConfigOverride(DESCRIPTIONS)
    }

    @Test
    fun plansLoadAndPurchasesLeaveTheUserUnpaid() {
        BackendServer.start()
        // The assertion below expects this value to come back as BillingPlatform.GOOGLE_PLAY.
        BackendServer.state.subscriptionPlatform = "google"
        // Descriptions are keyed by plan: free gets one line, pro gets none.
        Statsig.overrideConfig(DESCRIPTIONS, mapOf(
            "free" to mapOf("feature_descriptions" to listOf(mapOf("text" to "50 credits a day"))),
            "pro" to mapOf("feature_descriptions" to emptyList<Any>()),
        ))
        val retrofit = SheetRig.retrofit()
        val store = SubscriptionManager(MainScope())
        val billing = SubscriptionStatusUpdater(SheetRig.module.provideBillingService(retrofit))
        // Error dialogs go through FlowEmitter; the test collects them into dialogs.
        val errors = FlowEmitter()
        val dialogs = mutableListOf<DialogSpec>()
        MainScope().launch { errors.errors.collect { dialogs += it } }
        val viewModel = BillingOptionsViewModel(
            SheetRig.storeFactory(), SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            billing, store, AppLifecycleTracker(MainScope()), errors, SheetRig.statsig(),
        )
        val effects = mutableListOf<BillingOptionsEffect>()
        MainScope().launch { viewModel.effects.collect { effects += it } }

        // RevenueCat's servers can't be reached here: its offerings arrive as its callback hands them over.
        val product = TestStoreProduct("pro_monthly", "Pro", "Pro", "plan-pro", Price("$10.00", 10_000_000, "USD"),
            Period(1, Period.Unit.MONTH, "P1M"), null, null)
        // Price amounts are in micros, so 10,000,000 matches the formatted "$10.00".
        val pro = Package("monthly.pro", PackageType.MONTHLY, product, "subscriptions")
        // Waits until something subscribes to the store's events, so the offerings sent next are
        // not emitted before anyone listens.
        SheetRig.await({ store.events.subscriptionCount.value }) { it > 0 }
        // Calls the collector directly and blocks, handing over one offering whose only package is
        // pro.
        runBlocking { OfferingsCollector(store, Offerings(null, mapOf("subscriptions" to Offering("subscriptions", "", emptyMap(), listOf(pro)))))() }

        // Two plans means free plus pro, and the overlay must be gone.
        val loaded = SheetRig.await({ viewModel.state.value }) { it.subscriptionPlans.size == 2 && !it.showOverlayLoading }
        // Free comes first and the paid plan second.
        val (free, paid) = loaded.subscriptionPlans
        assertEquals("Free" to "Pro", free.displayTitle to paid.displayTitle)
        assertTrue(free.isActive)
        assertEquals(listOf("50 credits a day"), free.planDetails)
        assertEquals("monthly" to false, paid.displayPeriod to paid.isActive)
        assertEquals(BillingPlatform.GOOGLE_PLAY, loaded.billingPlatform)
        // Both amounts come from the backend's billing info.
        assertEquals(50 to 10, loaded.currentCreditAmount to loaded.songsRemaining)

        // The free plan click is expected to surface as an error dialog, not as an effect.
        viewModel.dispatch(BillingOptionsEvent.OnPlanClicked(free))
        val dialog = SheetRig.await({ dialogs.toList() }) { it.isNotEmpty() }.single()
        // The dialog body is a StringResource; its id must be the generic purchase error.
        assertEquals(R.string.generic_billing_purchase_error_message, (dialog.body as StringResource).resId)

        viewModel.dispatch(BillingOptionsEvent.OnPlanClicked(paid))
        val effect = SheetRig.await({ effects.toList() }) { it.isNotEmpty() }.single()
        // The effect carries the same pro package that was offered.
        assertEquals(BillingOptionsEffect.UserSubscribedToGooglePlayStorePlan(pro), effect)
        assertFalse(billing.subscriptionInfo.value!!.isActive)

        // Top-ups follow the plan's can_buy_credit_top_ups feature; the stand-in's free plan lists none.
        assertFalse(viewModel.state.value.hasTopUpsAccess)
        // subscriptionInfo is writable, so a copy whose plan lists can_buy_credit_top_ups is
        // enough to grant access.
        val info = billing.subscriptionInfo.value!!
        billing.subscriptionInfo.value = info.copy(plan = info.plan!!.copy(usagePlanFeatures = listOf(UsagePlanFeaturesSchema("can_buy_credit_top_ups"))))
        SheetRig.await({ viewModel.state.value }) { it.hasTopUpsAccess }
    }

    @Test
    fun plansLoadBeforeTheDescriptionsConfigIsFetched() {
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val store = SubscriptionManager(MainScope())
        val viewModel = BillingOptionsViewModel(
            SheetRig.storeFactory(), SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            SubscriptionStatusUpdater(SheetRig.module.provideBillingService(retrofit)), store, AppLifecycleTracker(MainScope()), FlowEmitter(), SheetRig.statsig(),
        )
        val product = TestStoreProduct("pro_monthly", "Pro", "Pro", "plan-pro", Price("$10.00", 10_000_000, "USD"),
            Period(1, Period.Unit.MONTH, "P1M"), null, null)
        SheetRig.await({ store.events.subscriptionCount.value }) { it > 0 }
        // Same offering as the first test, but with no descriptions override set.
        runBlocking { OfferingsCollector(store, Offerings(null, mapOf("subscriptions" to Offering("subscriptions", "", emptyMap(), listOf(Package("monthly.pro", PackageType.MONTHLY, product, "subscriptions"))))))() }

        // No plan has descriptions yet: the plans still show, and the overlay goes.
        val loaded = SheetRig.await({ viewModel.state.value }) { it.subscriptionPlans.size == 2 && !it.showOverlayLoading }
        assertEquals(listOf("Free", "Pro"), loaded.subscriptionPlans.map { it.displayTitle })
    }

    /**
     * The config name is shared by the override and its removal in tearDown.
     */
    private companion object {
        const val DESCRIPTIONS = "android-usage-plan-descriptions"
    }
}
