/*
 * Drives the settings flow of the signed-in graph end to end against the test's backend. The test
 * seeds a clip owned by the signed-in user, hosts the settings destination in MainActivity's
 * content, then reads and acts on the screen through Compose semantics nodes. roots, nodes and
 * texts rebuild that view of the screen on each call. await polls a condition while ScreenDriver
 * idles, and fails after 30 seconds with the texts then on screen. The steps must run in this
 * order: overview, Appearance and back, the footer link, the confirmation, then the backend check.
 */
package destinations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core2.ThemeMode
import app.di.AppComponent
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ScreenDriver

/**
 * Settings through the screen: the signed-in graph's settings destination (NavControllerContent kind
 * 3) shows the settings overview with the backend's plan and credits; Appearance stores the theme
 * picked; its delete-account link opens the confirmation, and the typed phrase deletes the account
 * on the backend.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsGraphJobTest {
    companion object {
        // Started before the app is created: the app graph reads the backend's URL when it starts.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendServer.stop()
        }
    }

    /**
     * Runs after the test whether it passed or failed.
     */
    @After
    fun tearDown() {
        SheetRig.release()
    }

    // Every window's compose roots (the dialog has its own window), laid out first.
    private fun roots(): List<ViewRootForTest> {
        // Walks a view tree depth first, each parent before its children; a view that is not a
        // ViewGroup ends its branch.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // WindowManagerGlobal holds the root view of every window added in the process, so a
        // dialog's window is found next to the activity's; only the views that are Compose roots
        // are kept.
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.flatMap { views(global.getRootView(it)) }.filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
    }

    /**
     * With merging off each node stands alone and keeps its parent link, so a text inside a button
     * is its own node, which the Delete tap below relies on.
     */
    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /**
     * Gives one entry per Text value of each node; a node without Text adds nothing.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The condition is checked before each wait, so a condition that already holds returns at
     * once.
     */
    private fun await(screen: ScreenDriver, what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "$what: ${texts()}" }
            screen.idle(200)
        }
    }

    @Test
    fun settingsOpensAndDeleteAccountReachesTheBackend() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        SheetRig.media(SheetRig.retrofit())
        val backend = BackendServer.state
        // A clip owned by the signed-in user, so the deletion check at the end has one of theirs
        // to see removed.
        backend.newClip(backend.me, "Mine", "[Verse]\nla", "pop")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = NavDestination.Settings.SettingsNavGraphDestination) {
                    val content = NavControllerContent(navController, 3)
                    composable<NavDestination.Settings.SettingsNavGraphDestination> { content(this, it) }
                }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/settings"))
        await(screen, "the settings overview did not open") {
            // Drawing into a 1×1 bitmap on every poll lays the tree out and draws it, which the
            // idle looper alone does not do here.
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            // The backend's billing info: the free plan with 50 credits left.
            texts().containsAll(listOf("Settings", "Plan", "Free", "Appearance", "50"))
        }
        // The about line carries the manifest's version name.
        assertTrue(texts().toString(), texts().any { it.endsWith(" • V.1.9.0") })
        screen.report("settings")

        // Appearance: the mode picked is stored where the app's theme reads it.
        screen.tap("Appearance")
        await(screen, "the appearance screen did not open") { texts().contains("Dark") }
        screen.tap("Dark")
        val themes = ((activity.application as CalvazoApp).generatedComponent() as AppComponent).themeManagerProvider.get()
        // themeMode is a flow; first() takes its current value, blocking the test thread once per
        // poll.
        await(screen, "the dark theme was not stored") { runBlocking { themes.themeMode.first() } == ThemeMode.DARK }
        screen.tap("Back")
        await(screen, "the settings overview did not come back") { texts().any { it.contains("delete your account") } }

        // The link is a span of the footer line: tapped where "delete your account" is laid out.
        val root = roots().first()
        // The first root is taken as the activity's window, where the footer line is a single text
        // node, so its layout gives the link's place.
        val line = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("delete your account") }
        }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list passed in with the node's current text layout.
        line.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val text = layouts.single().layoutInput.text.text
        // Two characters into the phrase lands inside the span, not on its edge; the box is in the
        // text's own coordinates, so adding positionInRoot gives the point in the root view. If
        // the phrase starts at index 40, the box of character 42 is used.
        val at = line.positionInRoot + layouts.single().getBoundingBox(text.indexOf("delete your account") + 2).center
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make one tap; each event goes back to
        // MotionEvent's pool after dispatch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50, action, at.x, at.y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
        }
        await(screen, "the delete confirmation did not open") { texts().contains("Delete Account") }

        // The confirmation's field is the only node taking SetText; single fails if there are none
        // or several.
        nodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("DELETE"))
        // Lets the typed phrase reach the dialog's state before Delete is pressed.
        screen.idle(300)
        val delete = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete" } }
        var clickable: SemanticsNode? = delete
        // The Delete text node may not carry the click itself, so the walk climbs to the first
        // parent that does; the !! below fails if none does.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!()

        await(screen, "the account was not deleted on the backend") {
            // Follows are checked by handle, as the second of each pair, so those pointing at the
            // deleted user must be gone.
            backend.clips.values.none { it.owner == backend.me } && backend.follows.none { it.second == backend.me.handle }
        }
        // Another user's clip remains, so only the deleted user's clips were removed, not every
        // clip.
        assertTrue(backend.clips.values.any { it.owner != backend.me })
    }
}
