/*
 * Runs the full app under AppTestRunner, with native graphics on a fixed phone-sized screen, and
 * checks the review prompt sheet in the signed-in shell. The backend starts once for the class,
 * before the application builds its clients. The test stores an auth token, waits for the home
 * shell and calls SyncManager.requestReview. It then clicks "Not now" through its semantics
 * action. Labels are read from app resources, so the checks follow the app's own strings.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core2.PreferencesHolder
import app.di.AppComponent
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.R
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/**
 * The review prompt as the signed-in shell joins it: a review request (the app's SyncManager, from its graph)
 * shows the prompt sheet over the home shell, and "Not now" closes it and lets a later moment ask again.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReviewPromptShellTest {
    companion object {
        // Before the app starts: its HTTP clients read the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stop() = BackendServer.stop()
    }

    @Test
    fun aReviewRequestShowsThePromptAndNotNowClosesIt() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The playback service is bound before the activity is built and is destroyed in finally,
        // whatever the outcome.
        val playback = SheetRig.bindPlayback(app)
        try {
            val component = app.generatedComponent() as AppComponent
            // The token is written before MainActivity is built, so the activity starts with it
            // already in preferences.
            runBlocking { (component.prefsDataStoreManagerProvider.get() as PreferencesHolder).updateAuthToken("token") }
            val driver = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get(), File("target/screens/review"))
            driver.waitFor("Notifications", 30_000)

            val review = component.syncManagerProvider.get()
            runBlocking { review.requestReview() }
            val title = app.getString(R.string.review_prompt_title)
            SheetRig.await({ texts() }) { title in it }
            val later = app.getString(R.string.review_prompt_later)
            // Finds the first semantics node that both shows the later label and exposes OnClick,
            // then invokes that click action directly rather than dispatching a touch.
            SheetRig.await({ SheetRig.nodes().firstOrNull { later in it.texts() && SemanticsActions.OnClick in it.config } }) { it != null }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Waiting on the pair makes both conditions hold at once: the title is gone from every
            // node and stage2 is back to false.
            SheetRig.await({ (title in texts()) to review.stage2 }) { it == (false to false) }
        } finally {
            playback.destroy()
        }
    }

    private fun texts() = SheetRig.nodes().flatMap { it.texts() }

    /**
     * Nodes without a Text property yield an empty list through getOrNull and orEmpty.
     */
    private fun androidx.compose.ui.semantics.SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
