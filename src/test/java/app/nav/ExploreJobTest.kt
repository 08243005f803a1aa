package app.nav

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ServiceController
import com.calvazo.android.media.PlaybackMediaLibraryService
import start.ScreenDriver

/**
 * The explore tab shows the backend's discover feed, and its search finds a song.
 * The route contents are registered as the home graph registers them, in MainActivity, whose Hilt
 * graph gives the screens their view models.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ExploreJobTest {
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

    // Ended even when a step fails: a session left open fails the next test's service.
    @After
    fun endPlayback() {
        playback?.destroy()
    }

    @Test
    fun exploreShowsTheBackendSongsAndItsSearchFindsOne() {
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val app = RuntimeEnvironment.getApplication()
        playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            val homeViewModel = hiltViewModel<HomeViewModel>()
            NavHost(nav, startDestination = NavDestination.Home.ExploreScreenDestination) {
                val explore = ExploreRouteContent(nav, nav, homeViewModel)
                composable<NavDestination.Home.ExploreScreenDestination> { explore(this, it) }
                val search = ExploreSearchRouteContent({}, {}, { _, _ -> }, nav, nav)
                composable<NavDestination.Home.ExploreSearchScreenDestination> { search(this, it) }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/explore"))
        val songs = BackendServer.state.clips.values.filter { it.isPublic }.map { it.title }
        screen.waitFor("Trending", 30_000)
        songs.forEach { screen.waitFor(it) }

        // The query narrows the song results to the one that matches.
        screen.tap("Search")
        screen.waitFor("Users")
        screen.type("Search", "ada")
        screen.idle(500)
        // Robolectric lays the views out only when they are drawn; the results land without a draw.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        // The keyboard's search key submits the query.
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        fun texts() = root.measureAndLayoutForTest().let { screen.texts() }
        var waited = 0
        while (texts().let { texts -> "Ada's song" !in texts || songs.any { it != "Ada's song" && it in texts } }) {
            check(waited < 30_000) { "search results did not narrow to Ada's song: ${texts()}" }
            screen.idle(200); waited += 200
        }
    }
}
