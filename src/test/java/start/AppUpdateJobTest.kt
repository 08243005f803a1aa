package start

import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.splash.SplashScreenContent
import com.calvazo.android.ui.screens.splash.SplashScreenReducer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 44: the splash's app-version check (the stand-in's app_version_update answer against this
 * build's 190), its view model from MainActivity's DI graph: a newer warn version asks and holds
 * the route until Later; a newer force version leaves only the store link. The splash is shown on
 * its own: in the session's graph a signed-out user's first login state can route to the landing
 * before the splash answers.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUpdateJobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start(0)
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() = BackendServer.stop()
    }

    private fun storeOpened(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString

    /** The splash as the session's graph shows it; [routes] gets each configuration result it hands on. */
    private fun splash(routes: MutableList<Boolean>, out: String): ScreenDriver {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { SplashScreenContent(hiltViewModel<SplashScreenReducer>()) { routes += it } }
        return ScreenDriver(activity, File("target/screens/$out"))
    }

    @Test
    fun aWarnAsksAndLaterGoesOnToTheLanding() {
        BackendServer.state.forceVersion = "0"
        BackendServer.state.warnVersion = "191"
        val routes = mutableListOf<Boolean>()
        val driver = splash(routes, "update-warn")
        driver.waitFor("New version available", 30_000)
        driver.tap("Update")
        assertEquals("market://details?id=com.calvazo.android", storeOpened())
        driver.idle(1_000)
        assertFalse(true in routes)
        driver.tap("Later")
        var waited = 0
        while (routes.lastOrNull() != true && waited < 30_000) { driver.idle(200); waited += 200 }
        assertEquals(true, routes.lastOrNull())
        assertFalse("New version available" in driver.texts())
    }

    @Test
    fun aForcedUpdateLeavesOnlyTheStoreLink() {
        BackendServer.state.forceVersion = "191"
        BackendServer.state.warnVersion = "191"
        val routes = mutableListOf<Boolean>()
        val driver = splash(routes, "update-force")
        driver.waitFor("Update required", 30_000)
        driver.tap("Update")
        assertEquals("market://details?id=com.calvazo.android", storeOpened())
        // The route's failed result may come before the screen listens (effects are not replayed), so only
        // the absence of a success is asserted.
        driver.idle(1_000)
        assertFalse(true in routes)
    }
}
