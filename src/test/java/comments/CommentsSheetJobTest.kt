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

/**
 * Job 26: the comments sheet of a song (its view model from the app's graph) opens on its (empty) comments; what is typed in its field is
 * posted with the keyboard's Done, and the sheet then lists it; its row likes, replies, lists replies, deletes and reports.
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
            runBlocking { ((app as CalvazoApp).generatedComponent() as AppComponent).sessionConfigRepositoryProvider.get().fetchConfiguration() }
            var open = true
            // The sheet's view model comes from MainActivity's Hilt graph (its assisted factory).
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.setContent { AppTheme { if (open) CommentsSheet.show(CommentEntityType.Clip, clipId, onDismiss = { open = false }) } }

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
            synchronized(backend) { backend.comments += Comment0("comment-lin", clipId, backend.users.first { it.handle == "lin" }, "Nice", null, null, null, 0L) }
            tap("Delete")
            SheetRig.await({ texts() }) { "Nice" in it && "Great hook" !in it }
            tap("Report")
            SheetRig.await({ synchronized(backend) { backend.commentReports.toList() } }) { it == listOf("comment-lin") }
        } finally {
            playback.destroy()
        }
    }
}
