package app.playlist

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.nav.PlaylistRouteContent
import app.nav.PlaylistsCollectionRouteContent
import app.start.AppTestRunner
import backend.BackendServer
import backend.Playlist0
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.playlist.PlaylistScreenEffect
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import effects.HandleEffects
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The playlist screen as the home graph registers it, in MainActivity with view models from its Hilt graph: the
 * collection opens a playlist, its Play counts a play on the backend, the owner's visibility switch
 * and rename reach the backend, and the owner's delete (after the confirmation dialog, shown by the
 * root as the splash host shows it) trashes it there and goes back to the collection.
 */
@RunWith(AppTestRunner::class)
class PlaylistScreenJobTest {
    companion object {
        // Before the app starts: its HTTP clients read the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
            // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun playlistPlaysThenIsDeletedFromItsScreen() {
        val backend = BackendServer.state
        val songs = synchronized(backend) { backend.clips.values.filter { it.isPublic }.take(2) }
        synchronized(backend) {
            backend.playlists["p-road"] = Playlist0("p-road", backend.me, "Road trip", clipIds = songs.map { it.id }.toMutableList())
        }
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            val errors = ((app as CalvazoApp).generatedComponent() as AppComponent).topLevelErrorManagerProvider.get()
            activity.setContent {
                val nav = rememberNavController()
                HandleEffects(errors.errors)
                NavHost(nav, startDestination = NavDestination.Home.PlaylistsCollectionScreenDestination) {
                    val collection = PlaylistsCollectionRouteContent(nav)
                    composable<NavDestination.Home.PlaylistsCollectionScreenDestination> { collection(this, it) }
                    val playlist = PlaylistRouteContent({}, {}, { _, _ -> }, nav, nav)
                    composable<NavDestination.Home.PlaylistScreenDestination> { playlist(this, it) }
                }
            }
            tap("Road trip")
            SheetRig.await({ labels() }) { songs.first().title in it }

            // Play starts the playlist at its first song and counts a play of the playlist.
            tap(app.getString(com.calvazo.android.R.string.playlist_play))
            SheetRig.await({ synchronized(backend) { backend.playlists.getValue("p-road").plays } }) { it == 1 }

            // The owner's visibility switch and rename reach the backend.
            tap("Playlist Actions")
            tap(app.getString(com.calvazo.android.R.string.playlist_visibility_private))
            SheetRig.await({ synchronized(backend) { backend.playlists.getValue("p-road").isPublic } }) { it }
            tap("Playlist Actions")
            tap(app.getString(com.calvazo.android.R.string.playlist_rename))
            fun field() = SheetRig.await({ nodes().firstOrNull { SemanticsActions.SetText in it.config } }) { it != null }!!
            field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Road trip II"))
            SheetRig.await({ field().config.getOrNull(SemanticsProperties.EditableText)?.text }) { it == "Road trip II" }
            tap(app.getString(com.calvazo.android.R.string.playlist_title_save))
            SheetRig.await({ synchronized(backend) { backend.playlists.getValue("p-road").name } }) { it == "Road trip II" }
            // The screen takes the new title once the server accepted it.
            SheetRig.await({ labels() }) { "Road trip II" in it }

            tap("Playlist Actions")
            tap(app.getString(com.calvazo.android.R.string.playlist_delete))
            // The dialog's primary button is the one that deletes.
            tap(app.getString(2131886367))
            SheetRig.await({ synchronized(backend) { backend.playlists.getValue("p-road").trashed } }) { it }
            // Back on the collection, which no longer lists it.
            SheetRig.await({ labels() }) { app.getString(com.calvazo.android.R.string.playlists_title) in it && "Road trip" !in it }
        } finally {
            // The screen leaves before the service's teardown idles the looper.
            activity.setContent {}
            playback.destroy()
        }
    }

    @Test
    fun aMessageShowsWithNoSheetOpenAndDeletingGoesOnMeanwhile() {
        val backend = BackendServer.state
        val songs = synchronized(backend) { backend.clips.values.filter { it.isPublic }.take(1) }
        synchronized(backend) {
            backend.playlists["p-snack"] = Playlist0("p-snack", backend.me, "Snack run", clipIds = songs.map { it.id }.toMutableList())
        }
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var viewModel: PlaylistViewModel? = null
        try {
            val errors = ((app as CalvazoApp).generatedComponent() as AppComponent).topLevelErrorManagerProvider.get()
            activity.setContent {
                val nav = rememberNavController()
                HandleEffects(errors.errors)
                NavHost(nav, startDestination = NavDestination.Home.PlaylistsCollectionScreenDestination) {
                    val collection = PlaylistsCollectionRouteContent(nav)
                    composable<NavDestination.Home.PlaylistsCollectionScreenDestination> { collection(this, it) }
                    val playlist = PlaylistRouteContent({}, {}, { _, _ -> }, nav, nav)
                    composable<NavDestination.Home.PlaylistScreenDestination> {
                        // The same entry's view model as the screen's.
                        viewModel = hiltViewModel()
                        playlist(this, it)
                    }
                }
            }
            tap("Snack run")
            SheetRig.await({ labels() }) { songs.first().title in it }

            // With no song sheet open, the view model's message is shown.
            viewModel!!.sendEffect(PlaylistScreenEffect.ShowSnackbar("Song is now private"))
            SheetRig.await({ labels() }) { "Song is now private" in it }

            // A delete confirmed while it shows (the dialog's primary button sends this effect) is
            // done at once, not after the message's 4 s.
            val shownAt = System.nanoTime()
            viewModel!!.sendEffect(PlaylistScreenEffect.DeletePlaylist)
            SheetRig.await({ synchronized(backend) { backend.playlists.getValue("p-snack").trashed } }) { it }
            assertTrue((System.nanoTime() - shownAt) / 1_000_000 < 2500)
            SheetRig.await({ labels() }) { app.getString(com.calvazo.android.R.string.playlists_title) in it && "Snack run" !in it }
        } finally {
            activity.setContent {}
            playback.destroy()
        }
    }

    private fun nodes() = SheetRig.nodes()

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun labels() = nodes().flatMap { it.labels() }

    private fun tap(label: String) = SheetRig.await({ nodes().firstOrNull { label in it.labels() && SemanticsActions.OnClick in it.config } }) { it != null }!!
        .config[SemanticsActions.OnClick].action!!.invoke()
}
