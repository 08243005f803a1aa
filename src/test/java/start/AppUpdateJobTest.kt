package start

import android.content.Intent
import com.calvazo.android.MainActivity
import app.start.AppTestRunner
import backend.BackendServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 44: the splash's version check (app_version_update) finds a newer warn version: the update
 * dialog holds the start, "Update" opens the store page, "Later" goes on to the landing.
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
            BackendServer.state.warnVersion = "999"
            // An error on another thread is printed, not a process exit (as StartTest).
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() = BackendServer.stop()
    }

    @Test
    fun aNewerWarnVersionAsksToUpdateAndLaterGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val driver = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, launch).setup().get(), File("target/screens/app-update"))
        waitFor(driver, "New version available")

        driver.tap("Update")
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)

        driver.tap("Later")
        waitFor(driver, "Get started")
    }

    // Waits in real time too: the version answer comes back on the HTTP client's threads, which a
    // busy machine may hold longer than the clock that the driver advances.
    private fun waitFor(driver: ScreenDriver, text: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (driver.texts().none { it.contains(text) }) {
            check(System.currentTimeMillis() < deadline) { "\"$text\" did not appear; on screen: ${driver.texts()}" }
            driver.idle(200)
            Thread.sleep(50)
        }
    }
}
