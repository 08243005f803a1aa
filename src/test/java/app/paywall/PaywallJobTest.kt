/*
 * Builds PaywallViewModel on the real subscription manager and billing status updater against the
 * local backend, hands it a RevenueCat offering built by hand, then composes PaywallScreen to
 * check the listed pack, the tap that selects it, and the subscription status after a refresh.
 * Offerings reach the view model through the store's events, so the test waits for a collector
 * before emitting them.
 */
package app.paywall

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.billing.SubscriptionStatusUpdater
import app.purchases.OfferingsCollector
import app.purchases.SubscriptionManager
import app.theme.AppTheme
import backend.BackendServer
import com.android.billingclient.api.ProductDetails
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Price
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.ScreenDriver

/**
 * The buy-credits screen lists the credit packs the store offers and a tap selects one;
 * after a purchase the screen refreshes offerings and the subscription, which stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobTest {
    @After
    fun tearDown() {
        // Runs even when an assertion fails, releasing the rig's resources and the backend this
        // test started.
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun creditPacksShowAndTheUserStaysUnpaid() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        // Started before SheetRig.retrofit() is called, so the client it builds points at the
        // running backend.
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val store = SubscriptionManager(MainScope())
        // Subscription status is read through the backend's billing service.
        val billing = SubscriptionStatusUpdater(SheetRig.module.provideBillingService(retrofit))
        val viewModel = PaywallViewModel(store, SheetRig.media(retrofit), billing)

        // RevenueCat's servers can't be reached here: the offerings arrive as its callback hands
        // them over, with a pack as Google Play describes it.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"credits_500","type":"inapp","title":"500 credits","name":"500 credits","description":"",
                "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}""")
        // The price matches the Google Play details above: 4.99 USD is 4_990_000 micros.
        val product = GoogleStoreProduct("credits_500", null, ProductType.INAPP, Price("$4.99", 4_990_000, "USD"),
            "500 credits", "500 credits", "", null, null, null, details)
        val pack = Package("credits_500", PackageType.CUSTOM, product, "credits")
        // One offering holding the single pack; it is also passed as the current offering below.
        val credits = Offering("credits", "", emptyMap(), listOf(pack))
        // Waits until the view model collects store.events, so the offerings are not emitted
        // before anyone listens.
        SheetRig.await({ store.events.subscriptionCount.value }) { it > 0 }
        // The collector is invoked as RevenueCat's callback would, pushing the offerings through
        // the store.
        runBlocking { OfferingsCollector(store, Offerings(credits, mapOf("credits" to credits)))() }
        assertEquals(listOf(pack), viewModel.uiState.value.creditsPackages)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // AppTheme supplies the app's theme; the screen's trailing callback is a no-op.
        activity.setContent { AppTheme { PaywallScreen(viewModel) {} } }
        val screen = ScreenDriver(activity, File("target/screens"))
        screen.waitFor("500 credits")
        assertTrue(screen.texts().containsAll(listOf("Get more credits", "$4.99", "Purchase")))
        screen.tap("500 credits")
        // Tapping the pack's title writes it to the view model's selected pack.
        assertEquals(pack, viewModel.uiState.value.selectedCreditPackage)

        // The refresh also reloads the subscription status from the backend, which the next line
        // reads.
        runBlocking { viewModel.refreshOfferings() }
        // The double bang fails the test if no subscription info was loaded at all.
        assertFalse(billing.subscriptionInfo.value!!.isActive)
    }
}
