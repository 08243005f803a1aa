package app.create

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.CreatePromptComposable
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver

/**
 * Job 18: the logged-in graph's create destination (CreatePromptComposable, as kind 14 registers
 * it) opens the create flow's text screen with its view model from the DI graph; a song
 * description submitted there reaches POST generate/v2/ on the backend stand-in, and the flow
 * leaves for the library tab; its camera page (job 12) sends a photo to the same endpoint.
 */
@RunWith(AppTestRunner::class)
class CreateGraphJobTest {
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
    fun createGraphOpensTextCreateAndASubmitReachesGenerate() {
        val backend = BackendServer.state
        val before = backend.clips.size

        // The playback service as the platform lists and binds it (the shell's view models take the
        // media controller); MainActivity's Hilt graph gives the screens their view models.
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var shell: app.nav.HomeViewModel
        activity.setContent {
            val nav = rememberNavController()
            val coordinator = hiltViewModel<app.home.HomeViewModel>()
            shell = hiltViewModel()
            val createState = coordinator.uiState.collectAsState()
            NavHost(nav, startDestination = NavDestination.Create.CreateNavGraphDestination()) {
                val create = CreatePromptComposable(nav, createState, shell)
                composable<NavDestination.Create.CreateNavGraphDestination> { create.invoke(this, it, currentComposer, 0) }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/create"))
        // Robolectric lays the views out only when they are drawn; state that lands later needs a layout.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        fun waitFor(text: String) {
            var waited = 0
            while (root.measureAndLayoutForTest().let { screen.texts() }.none { it.contains(text) }) {
                check(waited < 30_000) { "\"$text\" did not show: ${screen.texts()}" }
                screen.idle(200); waited += 200
            }
        }
        waitFor("Song description")
        screen.type("Song description", "a calm song about rain")
        waitFor("a calm song about rain")
        screen.tap("Create")

        var waited = 0L
        while (backend.clips.size == before) {
            check(waited < 30_000) { "no generate request reached the backend" }
            screen.idle(200); waited += 200
        }
        // A submitted song ends the flow on the library tab, where it is listed while it is made.
        while (shell.homeState.value.selectedTabDestination != NavDestination.Home.LibraryScreenDestination) {
            check(waited < 60_000) { "the create flow did not end on the library tab" }
            screen.idle(200); waited += 200
        }
        assertEquals("a calm song about rain", backend.clips.values.last().lyrics)

        // Job 12: the flow's camera page sends a photo as an image generation.
        val afterText = backend.clips.size
        screen.tap("Camera")
        waitFor("Take photo")
        screen.tap("Take photo")
        waitFor("Generate song")
        screen.tap("Generate song")
        while (backend.clips.size == afterText) {
            check(waited < 90_000) { "no image generation reached the backend: ${screen.texts()}" }
            screen.idle(200); waited += 200
        }
        playback.destroy()
    }
}
