/*
 * Drives the share sheet in a Robolectric ComponentActivity against the in-process BackendServer.
 * It builds a PlayerViewModel by hand from SheetRig's Retrofit services, then reads Compose
 * semantics from every window, because the sheet has its own. It taps "Copy" and waits for the
 * view model's ShareLink event, then checks that the backend holds one shortcode for the song.
 * Finally it passes that link to shareText and checks both the system clipboard and the chooser
 * intent that "More" starts.
 */
package share

import android.content.ClipboardManager as AndroidClipboard
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import android.view.ViewGroup
import app.core2.PreferencesHolder
import app.flow.collect.GenerationRepository
import app.player3.PlayerViewModel
import app.player3.ShareLink
import app.player3.shareLink
import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.share.MoreTarget
import app.share.SharePlatform2
import app.share.ShareTarget
import app.start.AppTestRunner
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import identifiers.Id
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sharelink.ShareLinkRepository

@RunWith(AppTestRunner::class)
class ShareSheetJobTest {
    /**
     * Runs after the test, so SheetRig and the backend started at the test's top are released even
     * when an assertion fails.
     */
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    /** The semantics nodes of every window (the sheet has its own). */
    private fun nodes(): List<SemanticsNode> {
        // Collects the view and all its descendants depth-first; a view that is not a ViewGroup
        // gives only itself.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val global = WindowManagerGlobal.getInstance()
        // Walks every window root known to WindowManagerGlobal, not just the activity's. Only
        // Compose roots (ViewRootForTest) yield semantics, and the merged tree puts a button's
        // text on its clickable node.
        return global.viewRootNames.flatMap { views(global.getRootView(it)) }.filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun tap(label: String) {
        // Matches a Text entry equal to the label and throws if none is shown yet, since there is
        // no waiting here; callers must await the node first.
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        // Calls the click lambda directly; the !! fails if the node's OnClick has no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Test
    fun sheetShowsItsTargetsAndCopyLinkPutsTheSongsLinkOnTheClipboard() {
        BackendServer.start()
        val backend = BackendServer.state
        val song = backend.newClip(backend.users[1], "Night Drive", "la", "synthwave", createdAt = 0L)
        val retrofit = SheetRig.retrofit()
        val media = SheetRig.media(retrofit)
        val genService = SheetRig.module.provideGenService(retrofit)
        // Creating and then deleting the temp file gives DataStore an unused path, so preferences
        // start empty on each run.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val viewModel = PlayerViewModel(SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(retrofit)),
            media, ClipsRepository(), ShareLinkRepository(SheetRig.module.provideShareLinkService(retrofit)), SyncManager(prefs),
            MediaStateHolder(MainScope(), media), SheetRig.statsig(), GenerationRepository(genService),
            ClipReactionRepository(genService, MediaStateHolder(MainScope(), media)))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clipboard: ClipboardManager? = null
        var open = true
        val links = mutableListOf<ShareLink>()
        // Launched before any tap so the first ShareLink emitted is caught; first() stops
        // collecting after that one event.
        viewModel.viewModelScope.launch { links += viewModel._sharedEvents.filterIsInstance<ShareLink>().first() }
        activity.setContent {
            clipboard = LocalClipboardManager.current
            if (open) shareTargetList(onDismissRequest = { open = false }) { platform: SharePlatform2 ->
                // The player screen: a link target asks the view model for the song's link.
                viewModel.viewModelScope.launch { viewModel.shareLink(Id(song.id), platform as ShareTarget) }
            }
        }
        // Waits until "More" appears, then takes the texts of all nodes. The next assertion needs
        // exactly these four, so any other text in any window would fail it.
        val labels = SheetRig.await({ nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }) { "More" in it }
        // No sharing app is installed here: the app-bound targets (WhatsApp, Facebook, X) are left out, and video was not asked for.
        assertEquals(listOf("Copy", "Messages", "Email", "More"), labels)

        tap("Copy")
        // Polls until the collector has appended the event.
        val event = SheetRig.await({ links.firstOrNull() }) { it != null }!!
        // single() fails unless exactly one shortcode exists; the second part of its value must be
        // this song's id.
        assertEquals(song.id, backend.shortcodes.values.single().second)
        shareText(event.sharePlatform, event.link.url, activity, clipboard!!)
        // Reads the Android system clipboard, so the check sees what shareText wrote through the
        // Compose manager.
        val copied = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as AndroidClipboard).primaryClip!!.getItemAt(0).text
        assertEquals(event.link.url, copied.toString())

        // "More" hands the link to the system chooser.
        shareText(MoreTarget.more, event.link.url, activity, clipboard!!)
        // Takes the last intent the activity started, as recorded by Robolectric's shadow.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent inside EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(event.link.url, send.getStringExtra(Intent.EXTRA_TEXT))
        // Runs work still posted to the main looper before teardown.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
