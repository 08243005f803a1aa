/*
 * Shows the lyric words between rangeStart and rangeEnd one page at a time and dims the words that
 * position has not reached yet. Font size follows the box width. Words are packed greedily into
 * pages: each candidate word is measured together with the page built so far against the box
 * constraints. The page shown is the last one whose first word starts at or before position.
 * Paging is remembered per input set, while the page choice is derived again as position changes.
 */
package app.reaction.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import app.lyrics.LyricsLine
import app.lyrics.WordToken
import app.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

@Composable
fun BoxWithConstraintsScope.ChunkedTextLayout(
    lines: ImmutableList<LyricsLine>,
    position: Duration,
    rangeEnd: Duration,
    rangeStart: Duration,
) {
    val density = LocalDensity.current
    // Takes 2.4% of the width in px and converts it to sp. For example, 400dp at density 2 and
    // fontScale 1 gives 800px × 0.024 / 2 / 1 = 9.6sp.
    val fontSize = remember(density, maxWidth) {
        (with(density) { maxWidth.toPx() } * 0.024 / density.density / density.fontScale).sp
    }
    val textStyle = AppTheme.typography.bodyParagraphMedium24.copy(
        color = Color.White,
        fontSize = fontSize,
        lineHeight = fontSize * 1.5f,
    )
    val textMeasurer = rememberTextMeasurer()

    // Splits the words after rangeStart (up to rangeEnd) into pages that fit the available space
    val pagedText = remember(textMeasurer, lines, constraints, rangeStart, rangeEnd) {
        val pagedText = PagedText()
        val words = ArrayList<WordToken>()
        for (line in lines) {
            words += line.words
        }
        // Words at or before rangeStart are skipped. With timestamps [1, 3, 5] and rangeStart 3,
        // the index is 1 + 1 = 2. If no word matches, -1 + 1 gives 0.
        val startIndex = words.indexOfLast { it.timestamp <= rangeStart } + 1
        if (startIndex < words.size) {
            for (chunk in words.subList(startIndex, words.size)) {
                // Stops at the first word past rangeEnd, so no later word is considered.
                if (chunk.timestamp > rangeEnd) break
                val pages = pagedText.pages
                // The page is measured joined with spaces, the same way it is shown, so the fit
                // test matches the rendered text.
                val layout = textMeasurer.measure(
                    pages.last().chunks.joinToString(" ") { it.text } + " " + chunk.text,
                    style = textStyle,
                    constraints = constraints,
                )
                if (!layout.didOverflowHeight && !layout.didOverflowWidth) {
                    pages.last().chunks.add(chunk)
                } else {
                    // A word that overflows opens a new page and stays on it, even if that word
                    // alone would still overflow.
                    pages.add(Page())
                    pages.last().chunks.add(chunk)
                }
            }
        }
        pagedText
    }

    val pageState = remember(pagedText, position) {
        derivedStateOf {
            // Empty pages never match. Before the first page starts, this gives null and the text
            // is empty.
            pagedText.pages.lastOrNull { page ->
                page.chunks.firstOrNull()?.let { it.timestamp <= position } ?: false
            }
        }
    }
    val text = buildAnnotatedString {
        val page = pageState.value
        if (page != null) {
            val chunks = page.chunks
            // For example, with words at [4, 6, 8] and position 6, the split is 2: two words are
            // drawn in full and one is dimmed. If every word has been reached, all of them are
            // drawn in full.
            val splitIndex = chunks.indexOfFirst { it.timestamp > position }.takeIf { it != -1 } ?: chunks.size
            for (chunk in chunks.subList(0, splitIndex)) {
                append(chunk.text)
                append(" ")
            }
            if (splitIndex < chunks.size) {
                // Words not yet reached are dimmed
                pushStyle(SpanStyle(color = Color.White.copy(alpha = 0.6f)))
                for (chunk in chunks.subList(splitIndex, chunks.size)) {
                    append(chunk.text)
                    append(" ")
                }
            }
        }
    }
    Text(
        text = text,
        style = textStyle,
    )
}
