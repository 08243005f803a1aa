package utils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.MentionState
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema

/** The word the cursor is in or right after, such as "@jo" while typing a mention. */
fun TextFieldValue.selectedWord(): String {
    val end = selection.end.coerceIn(0, text.length)
    val start = text.lastIndexOfAny(charArrayOf(' ', '\n'), (end - 1).coerceAtLeast(0)).let { if (it < 0 || it >= end) 0 else it + 1 }
    return text.substring(start, end)
}

/**
 * A picked mention: the user's name takes the place of the word at the cursor, and the new mention
 * is the next occurrence of the name after the [mentioned] ones; a missing display name falls back
 * to the handle. Null when the profile has no handle.
 */
fun TextFieldValue.withMention(profile: SimpleProfileInfoSchema, mentioned: List<MentionState>): Pair<MentionState, TextFieldValue>? {
    val handle = profile.handle ?: return null
    val displayName = profile.displayName?.ifEmpty { null } ?: handle
    val text = selection.end.coerceIn(0, text.length).let { end -> text.replaceRange(end - selectedWord().length, end, displayName) }
    val earlier = mentioned.count { it.handle == handle }
    val match = Regex(Regex.escape(displayName)).findAll(text).elementAtOrNull(earlier) ?: return null
    return MentionState(match.range.first, match.range.last + 1, handle, displayName) to
        copy(text = text, selection = TextRange(match.range.last + 1))
}
