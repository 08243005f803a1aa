package app.nav

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.content.pm.PackageManager
import android.view.ViewGroup
import app.di.AppComponent
import app.statsig.ConfigName
import com.calvazo.android.app.CalvazoApp
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.calvazo.android.media.PlaybackMediaLibraryService
import start.ScreenDriver

/**
 * The notifications tab lists the backend's notifications (a follow, whose follow back reaches the backend) and
 * tapping one opens what it is about (a liked song plays; a follower's profile opens). Its info banner is dismissed for good on a
 * tap, and the permission prompt closes on the system's answer. The route content is registered as
 * the home graph registers it, in MainActivity, whose Hilt graph gives the screen its view model.
 */
@RunWith(AppTestRunner::class)
class NotificationsJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    private var playback: ServiceController<PlaybackMediaLibraryService>? = null

    // The service ends even when a step fails: a session left open fails the next test's service.
    @After
    fun dropBanner() {
        Statsig.removeConfigOverride(ConfigName.NOTIFICATIONS_BANNER_CONFIG.configName)
        playback?.destroy()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theTabListsNotificationsAndATapOpensTheFollowersProfile() {
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val app = RuntimeEnvironment.getApplication()
        playback = SheetRig.bindPlayback(app)
        // Notifications not allowed yet: the list asks for them.
        shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // An info banner from its config, read when the view model starts.
        Statsig.overrideConfig(ConfigName.NOTIFICATIONS_BANNER_CONFIG.configName, mapOf("android" to mapOf("id" to "banner-31",
            "tag" to mapOf("text" to "New"), "title_text" to mapOf("text" to "Banner title"), "subtitle_text" to mapOf("text" to "Banner body"))))
        // lin also liked one of the user's songs (made a minute ago, so it is complete).
        val backend = BackendServer.state
        val song = synchronized(backend) {
            backend.newClip(backend.me, "Harbour song", "[Verse]\nla", "pop", createdAt = backend.now() - 60_000).also {
                backend.notify(backend.me, backend.users.first { u -> u.handle == "lin" }, "clip_like", it.id, it.title)
            }
        }
        lateinit var homeNav: NavHostController
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            homeNav = rememberNavController()
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
            NavHost(homeNav, startDestination = NavDestination.Home.NotificationScreenDestination) {
                val notifications = NotificationRouteContent(scrollBehavior, homeNav, homeNav)
                composable<NavDestination.Home.NotificationScreenDestination> { notifications(this, it) }
                composable<NavDestination.Profile.ProfileNavGraphDestination> { Text("profile of ${it.toRoute<NavDestination.Profile.ProfileNavGraphDestination>().userHandle}") }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/notifications"))
        // Robolectric lays the views out only when they are drawn; the list lands without a draw.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        fun waitFor(text: String) {
            var waited = 0
            while (root.measureAndLayoutForTest().let { screen.texts() }.none { it == text }) {
                check(waited < 30_000) { "\"$text\" did not appear: ${screen.texts()}" }
                screen.idle(200); waited += 200
            }
        }
        // A tap dismisses the banner for good: its id is kept, so it won't show again.
        waitFor("Banner title")
        screen.tap("Banner title")
        SheetRig.await({ screen.texts() }) { "Banner title" !in it }
        val component = (app as CalvazoApp).generatedComponent() as AppComponent
        assertTrue("banner-31" in runBlocking { component.prefsDataStoreManagerProvider.get().stringSet.first() })

        // The permission prompt closes on the system's answer, even a refusal.
        screen.tap("Turn on")
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        SheetRig.await({ screen.texts() }) { "Turn on notifications" !in it }

        waitFor("lin started following you")
        // The follow states load after the list.
        waitFor("Follow back")
        assertTrue(screen.texts().containsAll(listOf("Notifications", "Today", "Follow back")))

        // Follow back reaches the backend and the button turns into "Following".
        screen.tap("Follow back")
        waitFor("Following")
        SheetRig.await({ synchronized(BackendServer.state) { BackendServer.state.follows.any { it.second == "lin" } } }) { it }

        // Tapping the like plays the liked song in the app's player.
        screen.tap("lin liked your song Harbour song")
        val player = component.mediaPlaybackControllerProvider.get()
        SheetRig.await({ player.state.value.localClipDataQueue.map { it.id.value } }) { it == listOf(song.id) }

        screen.tap("lin started following you")
        waitFor("profile of lin")
        assertEquals("lin", homeNav.currentBackStackEntry!!.toRoute<NavDestination.Profile.ProfileNavGraphDestination>().userHandle)
    }
}
