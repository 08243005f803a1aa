package app.auth.flow

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import app.auth.clerk.ClerkAuthRepository
import app.core2.PreferencesHolder
import app.di.AppComponent
import app.navigation2.ScreenVisitResolver
import app.user.SetUserToServicesUseCase
import backend.BackendServer
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash's configuration result sends the session to the landing or the signed-in graph. */
@RunWith(RobolectricTestRunner::class)
class SessionGateJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun theSplashRoutesByTheSessionToTheLandingThenTheSignedInGraph() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val c = app.generatedComponent() as AppComponent
        val session = SessionViewModel(
            c.clerkAuthRepositoryProvider.get(), c.sessionConfigRepositoryProvider.get(), c.topLevelErrorManagerProvider.get(),
            c.appLifecycleManagerProvider.get(), c.subscriptionStatusUpdaterProvider.get(), c.subscriptionManagerProvider.get(),
            c.deeplinkStoreProvider.get(), c.pushNotificationManagerProvider.get(), c.brazeManagerProvider.get(),
            c.analyticsManagerProvider.get(), ScreenVisitResolver(), c.statsigManagerProvider.get(), c.mmpManagerProvider.get(),
            SetUserToServicesUseCase(emptyList()), c.shakeReportManagerProvider.get(), c.tweaksEntryPointProvider.get(),
        )
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
        }
        nav.graph = nav.createGraph(startDestination = NavDestination.SplashScreenDestination) {
            authNavGraph(session, mutableStateOf(session.themeState.value))
        }
        var brazeReady = false
        MainScope().launch { authEventCollectJob(session, nav, c.analyticsManagerProvider.get()) { brazeReady = true } }
        shadowOf(Looper.getMainLooper()).idle() // the host's collector is listening before the splash answers
        fun routeAfter(step: () -> Unit, until: (String) -> Boolean): String {
            step()
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val route = nav.currentDestination?.route.orEmpty().substringAfterLast('.')
                if (until(route)) return route
                Thread.sleep(10)
            }
            return nav.currentDestination?.route.orEmpty().substringAfterLast('.')
        }

        // The fetched configuration routes the signed-out user to the landing.
        assertEquals("LoggedOutNavGraphDestination", routeAfter({ session.viewModelScope.launch { session.onToggleChanged(true) } }) { it != "SplashScreenDestination" })

        // Signing in stores the session token (a sign-in's answer does so before its session id is known): the user
        // is synced, Braze may load, the signed-in graph opens at home, and no JWT is asked for an empty session id.
        val route = routeAfter({ MainScope().launch { (c.prefsDataStoreManagerProvider.get() as PreferencesHolder).updateAuthToken("token") } }) {
            it.startsWith("LoggedInNavGraphDestination")
        }
        assertEquals("LoggedInNavGraphDestination/{isOnboarding}", route.substringBefore('?'))
        assertTrue(brazeReady)
        assertEquals(false, nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnboarding"))
        assertFalse("POST /clerk/v1/client/sessions//tokens" in BackendServer.state.requests)
    }

    @Test
    fun aSignInKeepsTheSessionTokenPolling() {
        val auth = ((RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent).clerkAuthRepositoryProvider.get()
        runBlocking { auth.updatePhoneNumber("sess-poll") } // the phone sign-in's last step stores the session id and starts the polling
        val exchanges = { synchronized(BackendServer.state) { BackendServer.state.requests.count { it == "POST /clerk/v1/client/sessions/sess-poll/tokens" } } }
        val deadline = System.currentTimeMillis() + 20_000
        while (exchanges() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The sign-in's exchange, then the polling job's own first one; the job then waits out its 30 s period.
        assertEquals(2, exchanges())
        assertTrue((ClerkAuthRepository::class.java.getDeclaredField("pendingJob").apply { isAccessible = true }.get(auth) as Job).isActive)
    }
}
