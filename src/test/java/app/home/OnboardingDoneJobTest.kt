/*
 * Checks that the onboarding done action navigates to home and leaves home as the only routed
 * destination on the back stack. A HomeViewModel backed by the local BackendServer sends
 * navigation events. A NavHost whose two destinations show only text receives those events through
 * NavEventCollectJob, which runs in a LaunchedEffect. The collector must already be subscribed
 * when PageActions fires, because the events flow does not replay.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core2.PreferencesHolder
import app.navigation2.ScreenVisitResolver
import app.playback.SongGenerationStore
import app.review.SyncManager
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.ScreenDriver

@RunWith(AppTestRunner::class)
class OnboardingDoneJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun finishingOnboardingLandsOnHomeWithTheBackStackCleared() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        // A deleted temp file gives the DataStore a fresh path with no stored preferences.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val viewModel = HomeViewModel(SyncManager(prefs), SheetRig.NoAnalytics, ScreenVisitResolver(), SongGenerationStore(), prefs,
            SheetRig.media(retrofit), SheetRig.statsig(), SheetRig.module.provideFeedService(retrofit))
        // This is lateinit because the controller is only created inside setContent's composition,
        // which runs before any later line reads it.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The shell's navigation effect: the view model's nav events drive the logged-in controller.
            LaunchedEffect(Unit) { NavEventCollectJob(viewModel, nav).run() }
            NavHost(nav, startDestination = NavDestination.Onboarding.OnboardingNavGraphDestination) {
                composable<NavDestination.Onboarding.OnboardingNavGraphDestination> { Text("Onboarding") }
                composable<NavDestination.Home.HomeScreenDestination> { Text("Home") }
            }
        }
        val screen = ScreenDriver(activity, File("target"))
        screen.waitFor("Onboarding")
        screen.idle(500) // the effect subscribes to navEvents (a SharedFlow without replay) once started

        // The onboarding screen's done action (kind 2) sends the view model's NavigateToHome.
        PageActions(viewModel, 2).invoke()
        screen.waitFor("Home")
        // mapNotNull drops entries without a route, so equality with a one-element list means
        // onboarding was popped and home is the only routed entry left.
        assertEquals(listOf(NavDestination.Home.HomeScreenDestination::class.qualifiedName),
            nav.currentBackStack.value.mapNotNull { it.destination.route })
    }
}
