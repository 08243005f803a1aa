package navhost

import android.Manifest
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.MainActivity
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver

/** Hook creation's camera step: the hooks create destination binds CameraX (stand-in device) and records a video. */
@RunWith(AppTestRunner::class)
class HooksCreateCameraJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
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
    fun theCameraStepBindsThePreviewOnceTheCameraIsAllowed() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        val app = RuntimeEnvironment.getApplication()
        val playback = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        try {
            SheetRig.bindPlayback(app, playback)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                // The destination as the logged-in graph (kind 14) registers it, after the song select.
                NavHost(nav, startDestination = NavDestination.LoggedInNav.HooksCreateDestination("clip-1")) {
                    composable<NavDestination.LoggedInNav.HooksCreateDestination>(content = NavHostSingletons.hooksCreate)
                }
            }
            val screen = ScreenDriver(activity, File("target"))
            screen.waitFor("Record your hook", 30_000)
            // The shutter takes taps once CameraX has bound the preview: a tap starts a video, a second one stops it.
            screen.waitFor("Record your hook", 30_000)
            SheetRig.await({ shutterEnabled(activity) }) { it }
            screen.tap("Record")
            screen.waitFor("Stop recording", 30_000)
            screen.tap("Stop recording")
            // The finished recording comes back from CameraX as the view model's VideoRecorded event.
            screen.waitFor("Hook recorded", 30_000)
        } finally {
            playback.destroy()
        }
    }

    private fun shutterEnabled(activity: MainActivity): Boolean {
        val root = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        val shutter = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { "Record" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        return shutter != null && !shutter.config.contains(SemanticsProperties.Disabled)
    }
}
