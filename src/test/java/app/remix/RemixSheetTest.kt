/*
 * Renders RemixSheetContent alone in a bare ComponentActivity and checks what it shows and
 * reports. Option clicks append their task, and dismissal appends "dismissed", to one shared list.
 * The final assertion therefore fixes both what was reported and its order: the Extend task first,
 * then the dismissal. ScreenDriver finds and taps nodes by their text.
 */
package app.remix

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.audio.create.CreateTask
import app.songlist.Clip
import app.theme.AppTheme
import identifiers.Id
import media.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver
import ui.model2.Url
import ui.model2.UserHandle
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemixSheetTest {
    @Test
    fun pickingAnOptionReportsItsTaskAndThenClosesTheSheet() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        val events = mutableListOf<Any>()
        // The handle "ada" is what the header must show as "Remix a song by @ada".
        val clip = Clip(Id("clip-1"), MediaType.entries.first(), Url("http://127.0.0.1/clip-1.mp3"), handle = UserHandle("ada"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { RemixSheetContent(clip, onOptionClick = { events += it.task }, onDismiss = { events += "dismissed" }) }
        }
        val screen = ScreenDriver(activity, File("target"))
        // Waiting for "Extend" ensures the sheet has composed before its texts are read.
        screen.waitFor("Extend")
        assertTrue(screen.texts().containsAll(listOf("Remix a song by @ada", "Cover", "Extend")))
        screen.tap("Extend")
        // A dismissal before the task, a missing dismissal or a second report would each fail this
        // equality.
        assertEquals(listOf(CreateTask.Extend, "dismissed"), events)
    }
}
