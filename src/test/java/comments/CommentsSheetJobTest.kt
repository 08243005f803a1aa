package comments

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.comments.CommentEntityType
import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import app.theme.AppTheme
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import flow.FlowEmitter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Job 26: the comments sheet of a song opens on its (empty) comments; what is typed in its field is
 * posted with the keyboard's Done, and the sheet then lists it.
 */
@RunWith(AppTestRunner::class)
class CommentsSheetJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    /** The semantics nodes of every window (the sheet has its own). */
    private fun nodes(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val global = WindowManagerGlobal.getInstance()
        // Robolectric lays out only on draw: lazy rows exist once measured.
        return global.viewRootNames.flatMap { views(global.getRootView(it)) }.filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aCommentTypedInTheSheetIsPostedAndListed() {
        // Firebase's session thread fails under Robolectric; printed, so Crashlytics doesn't end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}:"); error.printStackTrace() }
        BackendServer.start()
        val clipId = BackendServer.state.clips.values.first { it.owner.handle == "ada" }.id
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val viewModel = CommentsBottomSheetViewModel(
            CommentEntityType.Clip, SheetRig.storeFactory(),
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)), SheetRig.statsig(),
            CommentsRepository(module.provideClipCommentsService(retrofit), module.provideHookCommentsService(retrofit)),
            module.provideSearchService(retrofit), SheetRig.media(retrofit), FlowEmitter(),
        )
        var open = true
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { if (open) CommentsSheet.show(viewModel, clipId, onDismiss = { open = false }) } }

        SheetRig.await({ texts() }) { "No comments yet" in it }
        val field = SheetRig.await({ nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }) { it.isNotEmpty() }.single()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Great hook"))
        SheetRig.await({ viewModel.state.value.textFieldValue.text }) { it == "Great hook" }
        nodes().single { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()

        val listed = SheetRig.await({ texts() }) { "Great hook" in it && "1 comment" in it }
        assertTrue(listed.toString(), "No comments yet" !in listed)
        assertEquals(listOf("Great hook"), BackendServer.state.comments.filter { it.targetId == clipId }.map { it.content })
    }
}
