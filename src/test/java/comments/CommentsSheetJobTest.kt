package comments

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.comments.CommentEntityType
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import backend.Comment0
import app.di.AppComponent
import com.calvazo.android.app.CalvazoApp
import kotlinx.coroutines.runBlocking
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.playback.player
import app.songlist.Clip
import identifiers.Id
import media.MediaType
import ui.model2.Url

/**
 * The comments sheet of a song (its view model from the app's graph) opens on its (empty) comments; what is typed in its field is
 * posted with the keyboard's Done, and the sheet then lists it; its row likes, replies, lists replies, deletes and reports; a comment posted at a time of the song shows it, and a tap seeks there.
 */
@RunWith(AppTestRunner::class)
class CommentsSheetJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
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

    private fun nodes() = SheetRig.nodes()

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aCommentTypedInTheSheetIsPostedAndListed() {
        val clipId = BackendServer.state.clips.values.first { it.owner.handle == "ada" }.id
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val app = RuntimeEnvironment.getApplication()
        val playback = SheetRig.bindPlayback(app)
        try {
            // The signed-in user's session (the app fetches it on start): their own comment offers Delete.
            val component = (app as CalvazoApp).generatedComponent() as AppComponent
            runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
            var open = true
            // The sheet's view model comes from MainActivity's Hilt graph (its assisted factory).
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent { AppTheme { if (open) CommentsSheet.show(CommentEntityType.Clip, clipId, onDismiss = { open = false }) } }
            // The song is loaded, paused at its start (its comments are tied to moments of it).
            val song = BackendServer.state.clips.getValue(clipId)
            val clip = Clip(Id(clipId), MediaType.AUDIO, Url(BackendServer.state.audio(song)!!), title = song.title)
            component.mediaPlaybackControllerProvider.get().setQueue(listOf(clip), clip, false)

            SheetRig.await({ texts() }) { "No comments yet" in it }
            fun field() = nodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Great hook"))
            SheetRig.await({ field().config.getOrNull(SemanticsProperties.EditableText)?.text }) { it == "Great hook" }
            field().config[SemanticsActions.OnImeAction].action!!.invoke()

            val listed = SheetRig.await({ texts() }) { "Great hook" in it && "1 comment" in it }
            assertTrue(listed.toString(), "No comments yet" !in listed)
            assertEquals(listOf("Great hook"), BackendServer.state.comments.filter { it.targetId == clipId }.map { it.content })

            // The row's actions: like, reply (its replies then listed), delete; another user's comment is reported.
            fun tap(text: String) = SheetRig.await({ nodes().firstOrNull { n -> SemanticsActions.OnClick in n.config &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }) { it != null }!!.config[SemanticsActions.OnClick].action!!.invoke()
            val backend = BackendServer.state
            tap("Like 0")
            SheetRig.await({ synchronized(backend) { backend.comments.first { it.targetId == clipId }.likes } }) { it == 1 }
            tap("Reply")
            SheetRig.await({ texts() }) { "Replying to Me" in it }
            field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Thanks"))
            SheetRig.await({ field().config.getOrNull(SemanticsProperties.EditableText)?.text }) { it == "Thanks" }
            field().config[SemanticsActions.OnImeAction].action!!.invoke()
            tap("View replies (1)")
            SheetRig.await({ texts() }) { "Thanks" in it }
            synchronized(backend) { backend.comments += Comment0("comment-lin", clipId, backend.users.first { it.handle == "lin" }, "Nice", null, null, 12.0, 0L) }
            tap("Delete")
            SheetRig.await({ texts() }) { "Nice" in it && "Great hook" !in it }
            // Lin's comment was posted at 0:12 of the song: it shows the time, and a tap seeks the playing song there.
            val player = component.mediaPlaybackControllerProvider.get().player
            SheetRig.await({ player.duration }) { it > 0 }
            tap("0:12")
            SheetRig.await({ player.currentPosition }) { it >= 12_000 }
            tap("Report")
            SheetRig.await({ synchronized(backend) { backend.commentReports.toList() } }) { it == listOf("comment-lin") }
        } finally {
            playback.destroy()
        }
    }
}
