package com.calvazo.android.ui.screens.share_asset

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.screens.navigation.NavDestination
import destinations.NavControllerContent
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver

/**
 * The share-asset editor: its destination's content as the logged-in graph registers it
 * (NavControllerContent kind 2, view model from MainActivity's Hilt graph) shows the backend's song,
 * a shorter length keeps the range inside the one picked, and "Create and share" asks the backend to
 * render the selected range.
 */
@RunWith(AppTestRunner::class)
class ShareAssetEditorJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun theEditorShowsTheSongAndSharingAsksTheBackendForItsVideo() {
        val backend = BackendServer.state
        val song = backend.newClip(backend.me, "Harbour lights", "[Verse]\nsun on the water", "pop")
        val app = RuntimeEnvironment.getApplication()
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        var content: ViewGroup? = null
        try {
            SheetRig.bindPlayback(app, playback)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            content = activity.findViewById(android.R.id.content)
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = NavDestination.LoggedInNav.ElviRixEditorDestination(song.id)) {
                    val editor = NavControllerContent(nav, 2)
                    composable<NavDestination.LoggedInNav.ElviRixEditorDestination> { editor(this, it) }
                }
            }
            val screen = ScreenDriver(activity, File("target/screens/share-asset"))
            // Robolectric lays the views out only when they are drawn.
            val root = generateSequence(listOf(activity.window.decorView)) { views ->
                views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten().filterIsInstance<ViewRootForTest>().first()
            fun waitFor(text: String) {
                var waited = 0
                while (root.measureAndLayoutForTest().let { screen.texts() }.none { it == text }) {
                    check(waited < 60_000) { "\"$text\" did not appear: ${screen.texts()}" }
                    screen.idle(200); waited += 200
                }
            }
            waitFor("Harbour lights")
            // A shorter length keeps the window inside the one picked: 0:00-0:30 at 15 s is 0:07-0:22.
            waitFor("0:00 to 0:30")
            screen.tap("15 s")
            waitFor("0:07 to 0:22")
            screen.tap("Create and share")
            // The render's progress bar animates without end, and Robolectric's idling then never
            // returns: run the main looper one task at a time instead.
            val looper = shadowOf(Looper.getMainLooper())
            val deadline = System.currentTimeMillis() + 60_000
            while (backend.shareAssets.isEmpty()) {
                check(System.currentTimeMillis() < deadline) { "no render was asked for" }
                if (!looper.isIdle) looper.runOneTask()
                Thread.sleep(20)
            }
            assertEquals(song.id, backend.shareAssets.values.single())
        } finally {
            // The screen leaves first: a progress bar still animating would keep the service's
            // teardown (which idles the looper) from ever returning.
            content?.removeAllViews()
            playback.destroy()
        }
    }
}
