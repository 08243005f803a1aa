package utils

import androidx.compose.ui.text.input.TextFieldValue

/** The word the cursor is in or right after, such as "@jo" while typing a mention. */
fun TextFieldValue.selectedWord(): String {
    val end = selection.end.coerceIn(0, text.length)
    val start = text.lastIndexOfAny(charArrayOf(' ', '\n'), (end - 1).coerceAtLeast(0)).let { if (it < 0 || it >= end) 0 else it + 1 }
    return text.substring(start, end)
}
