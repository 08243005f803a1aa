/*
 * A click handler whose five untyped slots mean different things for each variant and are cast
 * only when it is clicked, so arguments passed in the wrong order fail with a ClassCastException
 * at that point. Variant 0 reports a song tap to the listener and launches SetFlagCoroutine to
 * show a sheet and raise a flag. Any other variant builds a random prompt sentence, passes it to a
 * callback and clears focus.
 */
package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.songlist.SongListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songactions.SongActionListener

class SongPromptAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val variant: Int,
) : () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val song = second as SongListData
                (first as SongActionListener).onSongTapped(song.id.value)
                (third as CoroutineScope).launch(
                    block = SetFlagCoroutine(fourth as SheetState, fifth as MutableState<Boolean>)
                )
            }
            else -> {
                // Picks one random word from each list and hands the resulting prompt on.
                val adjective = (first as Collection<*>).random() as String
                // random() throws NoSuchElementException if a list is empty, and the String cast
                // fails on a non-string element.
                val genre = (second as Collection<*>).random() as String
                val topic = (third as Collection<*>).random() as String
                val firstChar = adjective.firstOrNull()
                // "An" is used when the adjective starts with a vowel letter in either case, so
                // "epic", "rock" and "rain" give "An epic rock song about rain". An empty
                // adjective gives "A".
                val article = if (firstChar != null && "aeiou".contains(firstChar.lowercaseChar())) "An" else "A"
                (fourth as (String) -> Unit).invoke("$article $adjective $genre song about $topic")
                (fifth as FocusManager).clearFocus()
            }
        }
    }
}
