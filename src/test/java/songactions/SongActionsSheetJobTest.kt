package songactions

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.nav.LibraryRouteContent
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.ui.screens.create.CreatePromptForm
import kotlinx.serialization.json.Json
import navhost.HomeGraphContent
import org.junit.Assert.assertEquals
import app.start.AppTestRunner
import backend.BackendServer
import backend.Playlist0
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import effects.HandleEffects
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The song actions sheet as the library tab opens it: "Like" and "Share" reach the backend (Copy puts the link on the clipboard); "Add to playlist" opens the add-to-playlist sheet, whose
 * playlist tap adds the song on the backend; "Report" flags it there; "Make private" asks in the
 * top-level dialog, then unpublishes it; "Delete" runs through the
 * song actions view model (from the destination's Hilt graph), trashes the song on the backend, and
 * its deleted event drops the song from the list.
 */
@RunWith(AppTestRunner::class)
class SongActionsSheetJobTest {
    companion object {
        // Before the app starts: its HTTP clients read the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    private fun nodes() = SheetRig.nodes()

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun tap(label: String) = SheetRig.await({ nodes().firstOrNull { label in it.labels() && SemanticsActions.OnClick in it.config } }) { it != null }!!
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun deleteFromTheLibrarySongMenuTrashesTheSong() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        val application = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(application)
        try {
            // The session gate loads the signed-in user before the home shell opens: the menu's
            // owner-only actions (delete) are offered for the user's own songs.
            val component = application.generatedComponent() as AppComponent
            runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
            val backend = BackendServer.state
            val clip = backend.newClip(backend.me, "Doomed tune", "la", "pop", createdAt = backend.now() - 60_000).apply { isPublic = true }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                // The root's dialogs, as the splash host shows them.
                HandleEffects(component.topLevelErrorManagerProvider.get().errors)
                val nav = rememberNavController()
                NavHost(nav, startDestination = NavDestination.Home.LibraryScreenDestination) {
                    val library = LibraryRouteContent(nav, {}, {}, nav)
                    composable<NavDestination.Home.LibraryScreenDestination> { library(this, it) }
                }
            }
            val playlist = Playlist0("playlist-road", backend.me, "Road trip").also { backend.playlists[it.id] = it }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Doomed tune" in it }
            // Like sets the song's reaction on the backend.
            tap("More")
            tap("Like")
            SheetRig.await({ backend.clips.getValue(clip.id).reaction }) { it == "L" }
            // Share: the copy target gets a link the backend made for this song.
            tap("More")
            tap("Share")
            tap("Copy")
            SheetRig.await({ backend.shortcodes.values.toList() }) { ("song" to clip.id) in it }
            // ...puts it on the clipboard and closes the sheet (its events are collected where hiding a sheet can run).
            val code = backend.shortcodes.entries.first { it.value == ("song" to clip.id) }.key
            val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
            SheetRig.await({ clipboard.primaryClip?.getItemAt(0)?.text?.toString() }) { it?.endsWith("s/$code") == true }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Report" !in it }
            tap("More")
            tap("Add to playlist")
            tap("Road trip")
            SheetRig.await({ clip.id in playlist.clipIds }) { it }
            // Report (still in the actions sheet under the playlist sheet) closes both sheets.
            tap("Report")
            SheetRig.await({ backend.clips.getValue(clip.id).flagged }) { it }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Report" !in it }
            tap("More")
            tap("Make private")
            tap("Unpublish")
            SheetRig.await({ backend.clips.getValue(clip.id).isPublic }) { !it }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Report" !in it }
            tap("More")
            tap("Delete")
            SheetRig.await({ backend.clips.getValue(clip.id).trashed }) { it }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Doomed tune" !in it }
        } finally {
            playback.destroy()
        }
    }

    /** "Like" on a song already liked takes the like back, as choosing the same reaction again does elsewhere. */
    @Test
    fun likeOnALikedSongTakesTheLikeBack() {
        val application = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(application)
        try {
            val component = application.generatedComponent() as AppComponent
            runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
            val backend = BackendServer.state
            val loved = backend.newClip(backend.me, "Loved tune", "la", "pop", createdAt = backend.now() - 60_000).apply { reaction = "L" }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = NavDestination.Home.LibraryScreenDestination) {
                    val library = LibraryRouteContent(nav, {}, {}, nav)
                    composable<NavDestination.Home.LibraryScreenDestination> { library(this, it) }
                }
            }
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Loved tune" in it }
            tap("More")
            tap("Like")
            SheetRig.await({ backend.clips.getValue(loved.id).reaction }) { it == null }
            backend.clips.remove(loved.id)
        } finally {
            playback.destroy()
        }
    }

    /** The sheet's "Reuse prompt" through the signed-in shell's handler: create opens with the song's own prompt and title. */
    @Test
    fun reusePromptFromTheLibraryOpensCreateWithTheSongsPrompt() {
        val application = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(application)
        try {
            val component = application.generatedComponent() as AppComponent
            runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
            val backend = BackendServer.state
            val rain = backend.newClip(backend.me, "Rain tune", "la la rain", "pop")
            lateinit var nav: NavHostController
            var home: app.nav.HomeViewModel? = null
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent {
                nav = rememberNavController()
                val shell = HomeGraphContent(nav, hiltViewModel<app.nav.HomeViewModel>().also { home = it })
                NavHost(nav, startDestination = NavDestination.Home.HomeScreenDestination) {
                    composable<NavDestination.Home.HomeScreenDestination> { shell(this, it) }
                    composable<NavDestination.Create.CreateNavGraphDestination> { }
                }
            }
            SheetRig.await({ home }) { it != null }!!.selectTab(NavDestination.Home.LibraryScreenDestination)
            SheetRig.await({ nodes().flatMap { it.labels() } }) { "Rain tune" in it }
            tap("More")
            tap("Reuse prompt")
            val entry = SheetRig.await({ nav.currentBackStackEntry?.takeIf { it.destination.route.orEmpty().contains("CreateNavGraphDestination") } }) { it != null }!!
            val form = Json.decodeFromString(CreatePromptForm.serializer(), entry.toRoute<NavDestination.Create.CreateNavGraphDestination>().createPromptFormJson!!)
            assertEquals("la la rain" to "Rain tune", form.prompt to form.title)
            backend.clips.remove(rain.id)
        } finally {
            playback.destroy()
        }
    }
}
