package app.nav

import alerts.AlertsRepository
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.core2.PreferencesHolder
import app.feed.FeedSettings
import app.navigation.NavActionHandler
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreen
import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.ScreenDriver

/**
 * Job 31: the notifications tab lists the backend's notifications (a follow, with follow back) and
 * tapping one opens what it is about (the follower's profile), wired as NotificationRouteContent
 * wires the screen.
 */
@RunWith(AppTestRunner::class)
class NotificationsJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theTabListsNotificationsAndATapOpensTheFollowersProfile() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        BackendServer.start()
        val retrofit = SheetRig.retrofit()
        val statsig = SheetRig.statsig()
        val viewModel = NotificationsViewModel(
            SheetRig.storeFactory(), AlertsRepository(SheetRig.module.provideNotificationService(retrofit)),
            SheetRig.module.provideProfilesService(retrofit), SheetRig.media(retrofit), SheetRig.NoAnalytics, statsig,
            FeedSettings(statsig),
            PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } }),
        )
        lateinit var homeNav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                homeNav = rememberNavController()
                NavHost(homeNav, startDestination = NavDestination.Home.NotificationScreenDestination) {
                    composable<NavDestination.Home.NotificationScreenDestination> {
                        NotificationsScreen(
                            viewModel = viewModel,
                            topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
                            onProfileClick = { NavActionHandler(homeNav, 4)(it) },
                            onClipCommentClick = OmniScreenNavigator(homeNav),
                            onHookClick = HooksSingleNavigator(homeNav),
                        )
                    }
                    composable<NavDestination.Profile.ProfileNavGraphDestination> { Text("profile of ${it.toRoute<NavDestination.Profile.ProfileNavGraphDestination>().userHandle}") }
                }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens"))
        screen.waitFor("lin started following you", 30_000)
        assertTrue(screen.texts().containsAll(listOf("Notifications", "Today", "Follow back")))

        screen.tap("lin started following you")
        screen.waitFor("profile of lin", 30_000)
        assertEquals("lin", homeNav.currentBackStackEntry!!.toRoute<NavDestination.Profile.ProfileNavGraphDestination>().userHandle)
    }
}
