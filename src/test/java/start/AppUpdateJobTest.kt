package start

import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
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
 * The splash's app-version check (the stand-in's app_version_update answer against
 * this build's 190), started from the launcher activity as a user does: a newer warn version asks
 * and holds the route until Later, then the session routes on (the landing, signed out); a newer
 * force version leaves only the store link.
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

    /** The app as its launcher starts it. */
    private fun start(out: String): ScreenDriver {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, launch).setup().get(), File("target/screens/$out"))
    }

    @Test
    fun aWarnAsksAndLaterGoesOnToTheLanding() {
        BackendServer.state.forceVersion = "0"
        BackendServer.state.warnVersion = "191"
        val driver = start("update-warn")
        driver.waitFor("New version available", 30_000)
        driver.tap("Update")
        assertEquals("market://details?id=com.calvazo.android", storeOpened())
        driver.idle(1_000)
        assertFalse("Log in" in driver.texts())
        driver.tap("Later")
        driver.waitFor("Log in", 30_000)
        assertFalse("New version available" in driver.texts())
    }

    @Test
    fun aForcedUpdateLeavesOnlyTheStoreLink() {
        BackendServer.state.forceVersion = "191"
        BackendServer.state.warnVersion = "191"
        val driver = start("update-force")
        driver.waitFor("Update required", 30_000)
        driver.tap("Update")
        assertEquals("market://details?id=com.calvazo.android", storeOpened())
        driver.idle(3_000)
        assertFalse("Log in" in driver.texts())
    }
}
