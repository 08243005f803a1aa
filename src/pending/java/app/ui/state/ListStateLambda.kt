/*
 * Applies a list of mention suggestions in one of three ways chosen by id: stored in the comments
 * sheet state, emitted as lazy list items, or stored in the song details state.
 */
package app.ui.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.callbacks.MentionState
import app.search.IndexedListGetter
import app.ui.lambdas.ItemContentLambda
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.songdetails.SongDetailsUiState

class ListStateLambda(val mentionState: List<MentionState>, private val id: Int) : (Any?) -> Any? {
	override fun invoke(p: Any?): Any? = when(id) {

		0 -> (p as CommentsBottomSheetState).copy(suggestions = mentionState)

		// Id 1 adds one item per mention, drawn by ItemContentLambda, and returns Unit rather than
		// a new state; any id other than 0 or 1 takes the song details branch.
		1 -> {
			(p as LazyListScope).items(
				mentionState.size,
				key = null,
				contentType = IndexedListGetter(mentionState, 10),
				itemContent = composableLambdaInstance(802480018, true, ItemContentLambda(mentionState, 1))
					as @Composable LazyItemScope.(Int) -> Unit
			)
			Unit
		}

		else -> (p as SongDetailsUiState).copy(suggestions = mentionState)
	}


}
