package navhost

import com.calvazo.android.ui.bottom_sheets.SheetRig
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The logged-in graph's workspaces destination (WorkspacesContent, as kind 14 registers
 * it) asks for a project when none is selected; picking the backend's project in the projects
 * sheet lists that project's songs, a song still being made included. A song's options carry the
 * shared song actions (its Delete trashes it and drops the row); a project created in the projects
 * sheet reaches the backend, becomes the selection and closes the sheet (the view model's Exit effect).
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

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts() = SheetRig.nodes().flatMap { it.texts() }

    private fun tap(label: String) = SheetRig.await({ SheetRig.nodes().firstOrNull { label in it.texts() && SemanticsActions.OnClick in it.config } }) { it != null }!!
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun pickingAProjectListsItsSongs() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The signed-in user is loaded first: the song actions offer Delete for the user's own songs.
        runBlocking { (app.generatedComponent() as AppComponent).sessionConfigRepositoryProvider.get().fetchConfiguration() }
        val backend = BackendServer.state
        // The song is still being made (no audio yet) while the workspace lists it.
        backend.completeAfterMs = 600_000
        val song = backend.newClip(backend.me, "Workspace tune", "la la", "folk")
        backend.projects["project-w"] = "Demo project" to mutableListOf(song.id)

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

            // No project is selected yet, so the screen opens the projects sheet.
            tap("Demo project")
            SheetRig.await(::texts) { "Workspace tune" in it }

            // The song's options: the shared actions' Delete trashes it and the list drops it.
            tap("Song options")
            tap("Delete")
            SheetRig.await({ backend.clips.getValue(song.id).trashed }) { it }
            SheetRig.await(::texts) { "Workspace tune" !in it && "Delete" !in it }

            // A project created in the projects sheet: the view model's Exit effect closes the sheet.
            tap("Demo project")
            tap("New project")
            SheetRig.await({ SheetRig.nodes().firstOrNull { SemanticsActions.SetText in it.config && "Project name" in it.texts() } }) { it != null }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Fresh project"))
            tap("Create project")
            SheetRig.await(::texts) { "Search projects" !in it && "Fresh project" in it }
            assert(backend.projects.values.any { it.first == "Fresh project" })
        } finally {
            playback.destroy()
        }
    }
}
