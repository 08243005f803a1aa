package navhost

import com.calvazo.android.ui.bottom_sheets.SheetRig
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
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

/**
 * Job 20: the logged-in graph's workspaces destination (WorkspacesContent, as kind 14 registers
 * it) asks for a project when none is selected; picking the backend's project in the projects
 * sheet lists that project's songs, a song still being made included.
 */
@RunWith(AppTestRunner::class)
class WorkspacesJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun pickingAProjectListsItsSongs() {
        val backend = BackendServer.state
        // The song is still being made (no audio yet) while the workspace lists it.
        backend.completeAfterMs = 600_000
        val song = backend.newClip(backend.me, "Workspace tune", "la la", "folk")
        backend.projects["project-w"] = "Demo project" to mutableListOf(song.id)

        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = NavDestination.Create.WorkspacesScreenDestination()) {
                    val workspaces = WorkspacesContent(nav)
                    composable<NavDestination.Create.WorkspacesScreenDestination> { workspaces(this, it) }
                }
            }
            val screen = ScreenDriver(activity, File("target/screens/workspaces"))

            // The projects sheet is a window of its own: every window's compose root is read.
            fun roots(): List<ViewRootForTest> {
                val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
                @Suppress("UNCHECKED_CAST")
                val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
                return windows.flatMap { w ->
                    generateSequence(listOf(w)) { views ->
                        views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
                    }.flatten().filterIsInstance<ViewRootForTest>()
                }
            }
            fun nodes(): List<SemanticsNode> = roots().onEach { it.measureAndLayoutForTest() }
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
            fun find(label: String): SemanticsNode? {
                val until = System.currentTimeMillis() + 30_000
                while (true) {
                    nodes().firstOrNull { text(it) == label }?.let { return it }
                    check(System.currentTimeMillis() < until) { "\"$label\" did not show: ${nodes().map(::text).filter { it.isNotBlank() }}" }
                    screen.idle(200)
                }
            }

            // No project is selected yet, so the screen opens the projects sheet.
            var node = find("Demo project")
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            find("Workspace tune")
        } finally {
            playback.destroy()
        }
    }
}
