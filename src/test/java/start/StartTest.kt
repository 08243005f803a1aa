package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: Android starts the app (Application, then the launcher activity) against the
 * backend stand-in; then the steps of `-Dsteps="tap:X;touch:X;type:F=V;ime:F;back;link:URL;deny:P;gate:G=B;config:C=K:V;wait:X;idle:ms"` run one by
 * one, the screen's texts printed and a PNG saved under `start.out` after each.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start(0)
            // An exception no thread catches is printed and the start goes on, instead of a crash
            // handler ending the JVM without a word (Crashlytics exits when no default handler is
            // set).
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("uncaught in ${thread.name}:")
                error.printStackTrace()
            }
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Once signed in, the shell's player binds the app's playback service; Android creates it
        // on that bind, Robolectric doesn't, so it is created and bound here (as SignedInStartTest).
        val playback = SheetRig.bindPlayback(context)
        val launch: Intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no launcher activity in the manifest"
        }
        val component = launch.component!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, launch).setup()
        val driver = ScreenDriver(controller.get(), File(System.getProperty("start.out") ?: "target/screens"))
        driver.idle(3_000)
        driver.report("start")
        // The first screen (the splash, then the landing once the session routes there) shows.
        check(driver.texts().isNotEmpty()) { "nothing on screen after the start" }
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { step ->
                driver.step(step)
                driver.report(step)
                // What the step started outside this activity (a browser, the system share sheet).
                val said = { i: Intent -> listOfNotNull(i.action, i.dataString, i.type, i.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)).joinToString(" ") }
                generateSequence { shadowOf(context).nextStartedActivity }.forEach {
                    println("  [started: ${said(it)}${it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { inner -> " for ${said(inner)}" }.orEmpty()}]")
                }
            }
        // The screens leave first: one still animating (a progress bar) would keep the service's teardown,
        // which idles the looper, from returning.
        controller.get().findViewById<ViewGroup>(android.R.id.content)?.removeAllViews()
        playback.destroy()
    }
}
