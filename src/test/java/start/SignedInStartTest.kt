package start

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.app.Activity
import android.content.Intent
import app.core2.PreferencesHolder
import app.di.AppComponent
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.app.CalvazoApp
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * The start (as StartTest: Application, then the launcher activity, against the backend
 * stand-in), signed in on the landing: the session opens the signed-in graph at the home shell,
 * whose bottom bar shows its tabs, and each tab opens its screen.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignedInStartTest {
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

    @Test
    fun signingInOnTheLandingOpensTheHomeShellAndEachTabOpens() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The shell's player connects to the app's playback service; Android creates and binds it,
        // Robolectric binds nothing, so it is created (injected from the app's graph) and bound here.
        val playback = SheetRig.bindPlayback(app)
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val driver = ScreenDriver(Robolectric.buildActivity(type, launch).setup().get(), File("target/screens/signed-in"))
        driver.waitFor("Log in", 30_000)

        // A sign-in ends by storing the session's token (the login screens do it once the stand-in
        // answers); the session then routes to the signed-in graph.
        val prefs = (app.generatedComponent() as AppComponent).prefsDataStoreManagerProvider.get() as PreferencesHolder
        MainScope().launch { prefs.updateAuthToken("token") }

        // The home shell: the bar's tabs (their icons' descriptions) for the default tab set.
        listOf("Home", "Create", "Notifications").forEach { driver.waitFor(it, 30_000) }
        driver.report("home shell")
        // The bar's middle button (the first commit's music button) opens create; back returns.
        driver.tap("Music")
        driver.waitFor("Song description", 30_000)
        driver.back()
        driver.waitFor("Trending", 30_000)
        // Each tab opens its screen: the library, the notifications (the stand-in starts every
        // user with a follow), explore, and the profile tab (always last) the user's own profile.
        for ((tab, screen) in listOf("Create" to "Playlists", "Notifications" to "started following you", "Home" to "Trending", "Profile" to "@me")) {
            driver.tap(tab)
            driver.waitFor(screen, 30_000)
            driver.report("tab $tab")
        }
        // The own profile's settings: a theme picked is stored beside the session's token, and the
        // signed-in screens stay where they are (the appearance screen, then back to settings).
        driver.tap("Settings")
        driver.waitFor("Appearance", 30_000)
        driver.tap("Appearance")
        driver.waitFor("Same as device", 30_000)
        driver.tap("Dark")
        driver.idle(3_000)
        driver.tap("Back")
        driver.waitFor("delete your account", 30_000)
        playback.destroy()
    }
}
