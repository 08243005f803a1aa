/*
 * Checks that SubscriptionStatusUpdater fills subscriptionInfo from the billing service built over
 * SheetRig's Retrofit, and that refreshSubscription reports success or failure as a Boolean.
 */
package app.billing

import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The subscription status comes from the billing service (the stand-in answers unpaid); a failed refresh keeps it. */
@RunWith(AppTestRunner::class)
class SubscriptionStatusUpdaterTest {
    @Test
    fun statusIsUnpaidAndSurvivesAFailedRefresh() = runBlocking {
        BackendServer.start()
        val updater = SubscriptionStatusUpdater(SheetRig.module.provideBillingService(SheetRig.retrofit()))
        assertTrue(updater.refreshSubscription())
        val info = updater.subscriptionInfo.value!!
        assertFalse(info.isActive)
        assertEquals("Free", info.plan?.name)
        // With the server stopped, the next refresh cannot reach billing, so it returns false.
        BackendServer.stop()
        assertFalse(updater.refreshSubscription())
        // assertSame rather than assertEquals: the very object from the first refresh must remain,
        // so a failed refresh neither replaces nor clears it.
        assertSame(info, updater.subscriptionInfo.value)
    }
}
