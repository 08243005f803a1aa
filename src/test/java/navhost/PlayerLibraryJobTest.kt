package navhost

import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.session.MediaLibraryService
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.nav.HomeViewModel
import app.nav.LibraryRouteContent
import app.songlist.Clip
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id
import java.io.File
import media.MediaType
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import start.ScreenDriver
import ui.model2.Url

/**
 * Jobs 16 and 23 as the graphs register them, in MainActivity with view models from its Hilt graph:
 * the library tab lists the user's songs from the backend; the player shows the playing song.
 */
@RunWith(AppTestRunner::class)
class PlayerLibraryJobTest {
    companion object {
        // Before the app starts: its HTTP clients read the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    private lateinit var service: ServiceController<PlaybackMediaLibraryService>

    @Before
    fun setUp() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        // Robolectric starts no service on bindService: the app's playback service is created here
        // (from the app graph) and handed to the player's MediaController, as the platform would.
        val context = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackMediaLibraryService::class.java),
            service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    @Test
    fun libraryTabListsMySongs() {
        val backend = BackendServer.state
        backend.newClip(backend.me, "Night Drive", "la", "synthwave", createdAt = backend.now() - 60_000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = NavDestination.Home.LibraryScreenDestination) {
                val library = LibraryRouteContent(nav, {}, {}, nav)
                composable<NavDestination.Home.LibraryScreenDestination> { library(this, it) }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/library"))
        // Robolectric lays the views out only when they are drawn; the songs land without a draw.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        var waited = 0
        while ("Night Drive" !in root.measureAndLayoutForTest().let { screen.texts() }) {
            check(waited < 30_000) { "the library did not list the song: ${screen.texts()}" }
            screen.idle(200); waited += 200
        }
    }

    @Test
    fun playerShowsThePlayingSong() {
        val backend = BackendServer.state
        val song = backend.newClip(backend.users[1], "Night Drive", "la", "synthwave", createdAt = 0L)
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        val clip = Clip(Id(song.id), MediaType.AUDIO, Url(backend.audio(song) ?: "http://localhost/a.wav"), title = song.title)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        component.mediaPlaybackControllerProvider.get().setQueue(listOf(clip), clip, false)
        activity.setContent {
            val nav = rememberNavController()
            val links: HomeViewModel = hiltViewModel()
            NavHost(nav, startDestination = NavDestination.LoggedInNav.OmniScreenDestination()) {
                val omni = OmniContent(nav, links)
                composable<NavDestination.LoggedInNav.OmniScreenDestination> { omni(this, it) }
            }
        }
        ScreenDriver(activity, File("target/screens/omni")).waitFor("Night Drive", 30_000)
    }
}
