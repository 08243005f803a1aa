/*
 * Renders AddToPlaylistBottomSheet in a Robolectric ComponentActivity and drives it only through
 * semantics nodes from SheetRig.nodes, invoking their click and set-text actions directly. The
 * view model is wired from SheetRig's services on one Retrofit client. Each step polls with
 * SheetRig.await, which idles the main looper, and results are checked on BackendServer's state.
 * tearDown destroys the playback service and stops the server.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The add-to-playlist sheet of a song loads the user's playlists once it shows; tapping one
 * puts the song in it (the liked playlist: the song is liked on the server); a new playlist made
 * from it holds the song.
 */
@RunWith(AppTestRunner::class)
class AddToPlaylistSheetJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    private fun nodes() = SheetRig.nodes()

    /**
     * The opt-in is required by rememberModalBottomSheetState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theSheetListsThePlaylistsAndATapAddsTheSong() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        BackendServer.start()
        val clip = BackendServer.state.clips.values.first()
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val gen = module.provideGenService(retrofit)
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); genService = gen }
        val reactions = ClipReactionRepository(gen, MediaStateHolder(MainScope(), SheetRig.media(retrofit)))
        val viewModel = AddToPlaylistBottomSheetViewModel(module.providePlaylistService(retrofit), clips, reactions, SheetRig.storeFactory())
        // setup() takes the activity through create, start and resume before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                // skipPartiallyExpanded opens the sheet fully, so its rows are laid out and appear
                // in the semantics tree. Both callbacks do nothing.
                AddToPlaylistBottomSheet(viewModel, clip.id, onDismiss = {}, onSongPlaylistChanged = { _, _ -> },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true))
            }
        }

        // The "Liked Songs" row appears only after the playlists have loaded, so this poll also
        // waits for the load.
        val row = SheetRig.await({
            nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Liked Songs" } }
        }) { it != null }!!
        // Calls the row's click handler directly instead of simulating a touch.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        SheetRig.await({ clip.reaction }) { it == "L" }

        // A playlist created from the sheet is made on the server with the song in it.
        fun tap(text: String) = SheetRig.await({ nodes().firstOrNull { n -> SemanticsActions.OnClick in n.config &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
        tap("New playlist")
        // Queried again on each call, so it always returns the node from the current composition.
        // The first node with SetText is taken to be the name field.
        fun field() = SheetRig.await({ nodes().firstOrNull { SemanticsActions.SetText in it.config } }) { it != null }!!
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gym"))
        // Waits until the field shows "Gym" before saving, so Save reads the new name.
        SheetRig.await({ field().config.getOrNull(SemanticsProperties.EditableText)?.text }) { it == "Gym" }
        tap("Save")
        val backend = BackendServer.state
        // The ids are copied under the server state's lock, so the comparison sees a consistent
        // snapshot.
        SheetRig.await({ synchronized(backend) { backend.playlists.values.firstOrNull { it.name == "Gym" }?.clipIds?.toList() } }) { it == listOf(clip.id) }
    }
}
