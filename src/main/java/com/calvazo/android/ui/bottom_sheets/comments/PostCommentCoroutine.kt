/*
 * Posts the composer's text for the comments view model. It sends the current parent id, the given
 * mentions and the optional timestamp to the repository, then folds the Either result. On failure
 * it shows an error dialog, records the error to Crashlytics and clears loading. On success it
 * empties the composer and reloads comments from the start.
 */
package com.calvazo.android.ui.bottom_sheets.comments

import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import app.callbacks.MentionState
import com.google.gson.Gson
import com.calvazo.android.R
import errors.toThrowable
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import ui.model2.RawText
import ui.model2.StringResource
import kotlin.time.DurationUnit
import androidx.compose.ui.text.input.TextFieldValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel as CommentsViewModel

/**
 * The event must be an OnPostComment, since the unchecked cast below throws for any other event
 * type.
 */
suspend fun CommentsViewModel.postComment(event: CommentsBottomSheetEvent, state: CommentsBottomSheetState, mentionList: ArrayList<MentionState>) {
    val code = commentsRepository.postComment(
            entityId = (event as CommentsBottomSheetEvent.OnPostComment).entityId,
            entityType = entityType,
            comment = state.textFieldValue.text,
            parentId = state.parentId,
            mentions = mentionList,
            commentAtSeconds = state.timestamp?.toDouble(DurationUnit.SECONDS)
        )

    suspend fun showCommentCallError(error: CallError) {
        // The server puts a readable failure reason into the "detail" field of the error body
        val errorMessage = try {
            // A non-HTTP error yields a null body, so the non-null assertion below throws and the
            // catch turns it into null.
            val errorBody = (error as? HttpError)?.body
            @Suppress("Unchecked_Cast")
            val errorMessageMap = Gson().fromJson(errorBody, Map::class.java)!! as Map<Any?, Any?>
            // A missing or non-string detail also yields null, which selects the generic
            // bad-request message.
            errorMessageMap["detail"] as? String
        } catch (_: Throwable) { null }
        val mappedError = if (errorMessage != null) RawText(errorMessage) else StringResource(R.string.bad_request_error)
        val errorDialogProps = DialogSpec(
            title = mappedError,
            body = RawText(""),
            buttons = listOf(
                Button(label = StringResource(R.string.ok), type = ButtonType.DEFAULT)
            ),
        )

        // The dialog has a single OK button and an empty body, so all of the message is carried in
        // the title.
        topLevelErrorManager.collect(errorDialogProps)
        FirebaseCrashlytics.getInstance().recordException(error.toThrowable())
        reduce { it.copy(loading = false) }
    }

    code.fold(
        ifLeft = { error ->
            showCommentCallError(error)
        },
        ifRight = {
            reduce { it.copy(textFieldValue = TextFieldValue(), userMentions = listOf(), parentId = null) }
            loadComments(entityId = (event as CommentsBottomSheetEvent.OnPostComment).entityId, reset = true)
        }
    )
}
