package app.nav

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/**
 * Library search (the first commit's LibrarySearchScreen through its route content) lists
 * the user's songs, and typing narrows them to the matching one.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LibrarySearchJobTest {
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

    @Test
    fun librarySearchListsMySongsAndTypingNarrowsThem() {
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = NavDestination.Home.LibrarySearchScreenDestination) {
                val search = LibrarySearchRouteContent({}, {}, nav, { _, _ -> }, nav, 0)
                composable<NavDestination.Home.LibrarySearchScreenDestination> { search(this, it) }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/librarysearch"))
        // The backend holds no songs of the user until some are made (made long ago: finished, with audio).
        val mine = BackendServer.state.run { listOf("Night drive", "Morning tea").map { newClip(me, it, "", "", createdAt = 0L).title } }
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        fun texts() = root.measureAndLayoutForTest().let { screen.texts() }
        fun waitUntil(what: String, done: (List<String>) -> Boolean) {
            var waited = 0
            while (!done(texts())) {
                check(waited < 30_000) { "$what: ${texts()}" }
                screen.idle(200); waited += 200
            }
        }
        // The empty search the screen opens with lists the user's songs.
        waitUntil("my songs did not show") { texts -> mine.all { it in texts } }
        // Typing searches once the edits pause; only the matching song stays.
        val target = mine.first()
        screen.type("Search", target)
        waitUntil("results did not narrow to $target") { texts -> target in texts && mine.none { it != target && it in texts } }
        playback.destroy()
    }

}
