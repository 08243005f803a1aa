/*
 * Drives CommentsBottomSheetViewModel against BackendServer, which setUp starts and tearDown stops
 * after SheetRig.release destroys the playback service. setUp builds the view model from
 * SheetRig's services on one Retrofit client, and it shares the errors emitter with the test. Each
 * test calls view-model methods, then polls viewModel.state with SheetRig.await until the expected
 * state appears.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.MentionState
import app.comments.CommentEntityType
import app.session.config.SessionConfigRepository
import app.start.AppTestRunner
import backend.BackendServer
import com.calvazo.android.ui.bottom_sheets.SheetRig
import comments.CommentsRepository
import flow.FlowEmitter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ui.model2.ErrorMessage
import ui.model2.RawText
import identifiers.Id
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CommentsBottomSheetViewModelTest {
    private lateinit var viewModel: CommentsBottomSheetViewModel
    private lateinit var clipId: String
    /**
     * Passed to the view model; the refusal test collects its errors flow to see the dialog titles
     * the view model raises.
     */
    private val errors = FlowEmitter()

    @Before
    fun setUp() {
        BackendServer.start()
        // first throws unless the server's seeded clips include one owned by the handle "ada".
        clipId = BackendServer.state.clips.values.first { it.owner.handle == "ada" }.id
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        viewModel = CommentsBottomSheetViewModel(
            CommentEntityType.Clip, SheetRig.storeFactory(),
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit)), SheetRig.statsig(),
            CommentsRepository(module.provideClipCommentsService(retrofit), module.provideHookCommentsService(retrofit)),
            module.provideSearchService(retrofit), SheetRig.media(retrofit), errors,
        )
    }

    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    /**
     * The cursor is collapsed at the end of the text, where typing leaves it.
     */
    private fun type(text: String) = viewModel.onTextChanged(TextFieldValue(text, TextRange(text.length)), null)

    @Test
    fun mentionedCommentIsPostedListedAndLiked() {
        viewModel.loadComments(Id(clipId), reset = true)
        // The clip starts with no comments, so totalCount is 0 once loading ends.
        assertEquals(0, SheetRig.await({ viewModel.state.value }) { !it.loading }.totalCount)

        type("Nice one @ad")
        // "@ad" is a partial handle; single() asserts that the search returns exactly one target.
        val ada = SheetRig.await({ viewModel.state.value.mentionTargets }) { it.isNotEmpty() }.single()
        viewModel.onMention(ada)
        // The mention replaces "@ad" with the display name. "Nice one " is 9 characters, so "Ada"
        // spans 9..12, which the posted comment's MentionState confirms.
        assertEquals("Nice one Ada", viewModel.state.value.textFieldValue.text)
        viewModel.onAction(clipId, CommentEntityType.Clip, viewModel.state.value)

        val posted = SheetRig.await({ viewModel.state.value }) { it.comments?.size == 1 && !it.loading }
        assertEquals("Nice one Ada", posted.comments!![0].content)
        assertEquals(listOf(MentionState(9, 12, "ada", "Ada")), posted.comments!![0].userMentions)
        // Posting clears the field.
        assertEquals("", posted.textFieldValue.text)

        val commentId = posted.comments!![0].commentId
        viewModel.onEvent(CommentsBottomSheetEvent.OnReactToComment(Id(commentId), CommentEntityType.Clip, "LIKE", null))
        val liked = SheetRig.await({ viewModel.state.value.comments!![0] }) { it.numLikes == 1 }
        // The reaction is sent as "LIKE" and comes back lowercase as "like", with numLikes at 1.
        assertEquals("like", liked.reactionType)
    }

    @Test
    fun aCommentTheServerRefusesShowsItsReasonAndKeepsTheText() {
        val shown = mutableListOf<ErrorMessage?>()
        // UNDISPATCHED starts collecting at once, before onAction runs, so an error emitted early
        // is still recorded.
        val dialogs = MainScope().launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { shown += it.title } }
        type("Hello")
        // The song is gone: the server answers 404 with its reason.
        viewModel.onAction("clip-missing", CommentEntityType.Clip, viewModel.state.value)
        assertEquals(listOf(RawText("no clip clip-missing")), SheetRig.await({ shown.toList() }) { it.isNotEmpty() })
        // The sheet stops loading and the text stays, to be sent again.
        assertEquals("Hello", SheetRig.await({ viewModel.state.value }) { !it.loading }.textFieldValue.text)
        // Cancelled so the collector does not outlive the test.
        dialogs.cancel()
    }

    @Test
    fun aSecondMentionOfTheSameNameTakesItsNextOccurrence() {
        type("@ad")
        val ada = SheetRig.await({ viewModel.state.value.mentionTargets }) { it.isNotEmpty() }.single()
        viewModel.onMention(ada)
        assertEquals("Ada", viewModel.state.value.textFieldValue.text)
        type("Ada and @ad")
        SheetRig.await({ viewModel.state.value.mentionTargets }) { it.isNotEmpty() }
        viewModel.onMention(ada)
        // The first "Ada" is at 0..3. After "Ada and " (8 characters), the second "@ad" becomes
        // "Ada" at 8..11 instead of matching the first one again.
        assertEquals(listOf(0..3, 8..11), viewModel.state.value.userMentions.map { it.start..it.end })
    }
}
