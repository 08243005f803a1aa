package navhost

import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import app.statsig.FeatureGate
import com.statsig.androidsdk.Statsig
import androidx.mediarouter.app.MediaRouteChooserDialog
import kotlinx.coroutines.flow.update
import org.robolectric.shadows.ShadowDialog
import com.calvazo.android.ui.bottom_sheets.SheetRig
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.session.MediaLibraryService
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.nav.HomeViewModel
import app.nav.LibraryRouteContent
import app.songlist.Clip
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id
import java.io.File
import kotlinx.coroutines.runBlocking
import media.MediaType
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import start.ScreenDriver
import ui.model2.Url

/**
 * The library and the player as the graphs register them, in MainActivity with view models from its Hilt graph:
 * the library tab lists the user's songs from the backend; the player shows the playing song, and
 * its like (and a second tap's unlike) and dislike reach the backend; it shows the song's
 * time-aligned lyrics.
 * Song details as the library opens them: a song's "Edit details" opens the song details sheet, whose save
 * sets the edited title on the backend, and whose art page sets prompted art.
 * The library's delete: the song's "Delete" trashes it on the backend, and the library's snackbar Undo
 * restores it there and in the list.
 */
@RunWith(AppTestRunner::class)
class PlayerLibraryJobTest {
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

    private lateinit var service: ServiceController<PlaybackMediaLibraryService>

    @Before
    fun setUp() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        // Robolectric starts no service on bindService: the app's playback service is created here
        // (from the app graph) and handed to the player's MediaController, as the platform would.
        val context = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackMediaLibraryService::class.java),
            service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
    }

    @After
    fun tearDown() {
        service.destroy()
        Statsig.removeOverride(FeatureGate.SHOW_SHARE_VIDEO.gateName)
        Statsig.removeOverride(FeatureGate.SHOW_CAST.gateName)
        Statsig.removeOverride(FeatureGate.EDIT_SONG_ART.gateName)
    }

    @Test
    fun libraryTabListsMySongs() {
        val backend = BackendServer.state
        backend.newClip(backend.me, "Night Drive", "la", "synthwave", createdAt = backend.now() - 60_000)
        val activity = openLibrary()
        val screen = ScreenDriver(activity, File("target/screens/library"))
        // Robolectric lays the views out only when they are drawn; the songs land without a draw.
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        var waited = 0
        while ("Night Drive" !in root.measureAndLayoutForTest().let { screen.texts() }) {
            check(waited < 30_000) { "the library did not list the song: ${screen.texts()}" }
            screen.idle(200); waited += 200
        }
    }

    @Test
    fun playerShowsThePlayingSong() {
        val backend = BackendServer.state
        val song = backend.newClip(backend.users[1], "Night Drive", "[Verse]\nsun on the water", "synthwave", createdAt = 0L)
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        val clip = Clip(Id(song.id), MediaType.AUDIO, Url(backend.audio(song) ?: "http://localhost/a.wav"), title = song.title)
        Statsig.overrideGate(FeatureGate.SHOW_SHARE_VIDEO.gateName, true)
        Statsig.overrideGate(FeatureGate.SHOW_CAST.gateName, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        component.mediaPlaybackControllerProvider.get().setQueue(listOf(clip), clip, false)
        activity.setContent {
            val nav = rememberNavController()
            val links: HomeViewModel = hiltViewModel()
            NavHost(nav, startDestination = NavDestination.LoggedInNav.OmniScreenDestination()) {
                val omni = OmniContent(nav, links)
                composable<NavDestination.LoggedInNav.OmniScreenDestination> { omni(this, it) }
                composable<NavDestination.LoggedInNav.ElviRixEditorDestination> { Text("share video editor") }
            }
        }
        val screen = ScreenDriver(activity, File("target/screens/omni"))
        screen.waitFor("Night Drive", 30_000)
        // Its time-aligned lyrics, line by line (the section tag not shown).
        screen.waitFor("sun on the water", 30_000)
        // Its like reaches the backend, and (the song not liked before) lets a later good moment ask for a review again.
        val review = component.syncManagerProvider.get().apply { stage2 = true }
        screen.tap("Like")
        SheetRig.await({ backend.clips.getValue(song.id).reaction to review.stage2 }) { it == ("L" to false) }
        // The queued clip takes the new reaction, so a second tap takes the like back (no review reset).
        screen.waitFor("Liked", 30_000)
        review.stage2 = true
        screen.tap("Liked")
        SheetRig.await({ backend.clips.getValue(song.id).reaction }) { it == null }
        check(review.stage2)
        // Its dislike goes through the reaction view model to the song playing.
        screen.tap("Dislike")
        SheetRig.await({ backend.clips.getValue(song.id).reaction }) { it == "D" }
        // Cast (behind its gate) asks for the route chooser when no session is connected; this
        // host has no Cast framework, so the request is made here as PlayerActionHandler 4 makes it.
        screen.tap("Cast")
        val cast = component.mediaPlaybackControllerProvider.get().castManager.stateFlow
        cast.update { it.copy(showDialog = true) }
        SheetRig.await({ ShadowDialog.getLatestDialog() }) { it is MediaRouteChooserDialog && it.isShowing }!!.dismiss()
        SheetRig.await({ cast.value.showDialog }) { !it }
        // Sharing it as a video opens the share-video editor.
        screen.tap("Share")
        screen.waitFor("Video", 30_000)
        screen.tap("Video")
        screen.waitFor("share video editor", 30_000)
    }

    private fun nodes() = SheetRig.nodes()

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun tap(label: String) = SheetRig.await({
        nodes().firstOrNull { label in it.labels() && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
    }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun songDetailsFromTheLibrarySavesANewTitle() {
        val backend = BackendServer.state
        val clip = backend.newClip(backend.me, "Old title", "la", "pop", createdAt = backend.now() - 60_000)
        Statsig.overrideGate(FeatureGate.EDIT_SONG_ART.gateName, true)
        openLibrary()
        SheetRig.await({ nodes().flatMap { it.labels() } }) { "Old title" in it }
        tap("More")
        tap("Edit details")
        // The sheet's title field, once the song has loaded into it.
        fun titleField() = nodes().firstOrNull { n ->
            SemanticsActions.SetText in n.config && n.config.getOrNull(SemanticsProperties.EditableText)?.text == "Old title"
        }
        SheetRig.await({ titleField() }) { it != null }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("New title"))
        // Save is the top bar's enabled icon button furthest right (it has no label).
        SheetRig.await({
            nodes().filter { SemanticsActions.OnClick in it.config && it.labels().isEmpty() && SemanticsProperties.Disabled !in it.config &&
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.maxByOrNull { it.boundsInRoot.right }
                ?.takeIf { nodes().any { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "New title" } }
        }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
        SheetRig.await({ backend.clips.getValue(clip.id).title }) { it == "New title" }
        // Song art from a prompt: the art page's "Use this art" sets it on the backend.
        SheetRig.await({ nodes().flatMap { it.labels() } }) { "Song art" !in it }
        val oldArt = clip.imageUrl
        tap("More")
        tap("Edit details")
        tap("Song art")
        SheetRig.await({ nodes().firstOrNull { SemanticsActions.SetText in it.config } }) { it != null }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a neon city"))
        tap("Generate")
        tap("Use this art")
        SheetRig.await({ clip.imageUrl }) { it != oldArt }
    }

    /** The library tab as the logged-in graph registers it. */
    private fun openLibrary() = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = NavDestination.Home.LibraryScreenDestination) {
                val library = LibraryRouteContent(nav, {}, {}, nav)
                composable<NavDestination.Home.LibraryScreenDestination> { library(this, it) }
            }
        }
    }

    @Test
    fun aSongDeletedFromTheLibraryComesBackOnUndo() {
        // The session gate loads the signed-in user first: the menu offers delete for own songs.
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
        val backend = BackendServer.state
        // The newest finished song (the backend reports a just-made one as still generating), so
        // its row and its "More" come first.
        val clip = backend.newClip(backend.me, "Gone soon", "la", "pop", createdAt = backend.now() - 30_000)
        openLibrary()
        SheetRig.await({ nodes().flatMap { it.labels() } }) { "Gone soon" in it }
        tap("More")
        tap("Delete")
        SheetRig.await({ clip.trashed }) { it }
        tap("Undo")
        SheetRig.await({ clip.trashed }) { !it }
        SheetRig.await({ nodes().flatMap { it.labels() } }) { "Gone soon" in it }
    }
}
