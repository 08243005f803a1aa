package app.ui.state

import app.callbacks.MentionState
import androidx.compose.ui.text.input.TextFieldValue
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState

/**
 * cc 0 updates the comments sheet and any other value updates song details, and both clear
 * suggestions once a mention is picked.
 */
class MentionsUpdateLambda(
	private val mentionState: MentionState,
	private val textFieldValueNew: TextFieldValue,
	private val cc: Int
) : (Any?) -> Any? {
	override fun invoke(p: Any?): Any? = when (cc) {
		0 -> (p as CommentsBottomSheetState).copy(
			suggestions = emptyList(),
			textFieldValue = textFieldValueNew,
			userMentions = Ge.w_2.M0(mentionState, p.userMentions),
		)


		else -> (p as SongDetailsUiState).copy(
			captionTextFieldValue = textFieldValueNew,
			captionMentions = Ge.w_2.M0(mentionState, p.captionMentions),
			suggestions = emptyList()
		)
	}
}
