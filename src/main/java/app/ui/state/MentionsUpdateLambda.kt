/*
 * Builds a state reducer that commits a chosen mention: it appends the mention, stores the new
 * text field value and clears the pending mention targets.
 */
package app.ui.state

import app.callbacks.MentionState
import androidx.compose.ui.text.input.TextFieldValue
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState

class MentionsUpdateLambda(
	private val mentionState: MentionState,
	private val textFieldValueNew: TextFieldValue,
	private val cc: Int
) : (Any?) -> Any? {
	override fun invoke(p: Any?): Any? = when (cc) {
		// A cc of 0 expects a CommentsBottomSheetState, and any other value expects a
		// SongDetailsUiState; an input of the wrong type throws ClassCastException.
		0 -> (p as CommentsBottomSheetState).copy(
			mentionTargets = emptyList(),
			textFieldValue = textFieldValueNew,
			userMentions = p.userMentions + mentionState,
		)


		else -> (p as SongDetailsUiState).copy(
			songCaptionInputValue = textFieldValueNew,
			captionMentions = p.captionMentions + mentionState,
			captionMentionTargets = emptyList()
		)
	}
}
