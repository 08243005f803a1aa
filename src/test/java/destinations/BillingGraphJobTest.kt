package destinations

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.statsig.androidsdk.Statsig
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/**
 * Billing through the screen: the signed-in graph's billing destination (NavControllerContent kind
 * 5) opens the plan options, their view model from the app's Hilt graph, with the billing links;
 * the store's offerings fail to come here, and the backend's free plan and credits still show.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BillingGraphJobTest {
    companion object {
        // Started before the app is created: the app graph reads the backend's URL when it starts.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendServer.stop()
        }
    }

    @After
    fun tearDown() {
        SheetRig.release()
        Statsig.removeConfigOverride("android-usage-plan-descriptions")
    }

    @Test
    fun billingDestinationOpensThePlanOptions() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        SheetRig.media(SheetRig.retrofit())
        // The plans read their descriptions from this config (the free plan's list must be there).
        Statsig.overrideConfig("android-usage-plan-descriptions", mapOf("free" to mapOf("feature_descriptions" to listOf(mapOf("text" to "50 credits a day")))))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = NavDestination.Billing.BillingNavGraphDestination) {
                    val content = NavControllerContent(navController, 5)
                    composable<NavDestination.Billing.BillingNavGraphDestination> { content(this, it) }
                }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/billing"))
        val end = System.currentTimeMillis() + 30_000
        // A draw lays the screen out, as the idle looper doesn't here.
        // No offerings come from the store here: the backend's free plan and its credits show.
        while (!screen.texts().containsAll(listOf("Plans", "50 credits", "Free"))) {
            check(System.currentTimeMillis() < end) { "the plan options did not open: ${screen.texts()}" }
            screen.idle(200)
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Contact us", "Privacy policy", "Terms")))
        // The links fit the width: "Terms" lies on one line, not one letter a line.
        val terms = screen.bounds("Terms")!!
        assertTrue(terms.toString(), terms.width > terms.height)
        screen.report("plans")
    }
}
