/*
 * Waits for a deferred alignment result and turns its timed words into display lines. Inside
 * invoke each aligned word passes through three stages. First, section tags found by the view
 * model's tagRegex are stripped and remembered, and newlines become line-break tokens. Next,
 * LyricsParser.flushLine groups the tokens into lines. Last, every whitespace-separated word of a
 * line gets a time span from the tokens covering its characters. The result is an immutable list
 * of LyricsLine, empty when the alignment is null.
 */
package app.elvirix.coroutines

import app.lyrics.LyricsLine
import app.lyrics.LineBuild as LyricsLineBuild
import app.lyrics.Token as LyricsToken
import app.lyrics.WordToken
import app.lyrics.LyricsParser
import app.lyrics.TokenKind
import lyrics.AlignedLyrics
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class LyricsAlignmentCoroutine(val aligner: Deferred<AlignedLyrics?>, val state: ElviRixEditorViewModel) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Waits for the alignment result and turns its words into lyric lines with per-word timings.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // With no alignment an empty list is returned and no lines are built.
        val alignment = aligner.await() ?: return persistentListOf<LyricsLine>()
        val parser = state.processLyricsForDisplayUseCase
        val aligned = alignment.alignedWords

        // Split each aligned word into text and line-break tokens, tracking the current section label.
        val tokens = ArrayList<LyricsToken>()
        // The label carries over to every later word until another tag matches; words before the
        // first tag get an empty section.
        var section = ""
        for (word in aligned) {
            var text = word.word
            var end = word.endTime
            val start = word.startTime
            // A word with zero or negative duration is given 50 ms from its start, e.g. start 1000
            // ms and end 1000 ms become 1000–1050 ms.
            if (end <= start) {
                end = start + 50.milliseconds
            }
            val match = parser.tagRegex.find(text)
            if (match != null) {
                // Reading groupValues[1] requires tagRegex to have a capture group; only the first
                // match's label is kept, but replace removes every match from the text.
                section = match.groupValues[1]
                text = parser.tagRegex.replace(text, "")
            }
            // A word that was only a tag yields no tokens, yet its section still applies to the
            // words after it.
            if (text.isEmpty()) {
                continue
            }
            // Example: "foo\nbar" yields Text "foo", a 1 ms LineBreak and Text "bar", all starting
            // at the word's start; a trailing newline yields a break with no text after it.
            text.split("\n").forEachIndexed { index, part ->
                if (index > 0) {
                    tokens.add(LyricsToken(TokenKind.LineBreak, "", start, start + 1.milliseconds, section))
                }
                if (part.isNotEmpty()) {
                    tokens.add(LyricsToken(TokenKind.Text, part, start, end, section))
                }
            }
        }

        // Group text tokens into lines, closing a line at every line break.
        val lines = ArrayList<LyricsLineBuild>()
        val pending = ArrayList<LyricsToken>()
        for (token in tokens) {
            when (token.kind) {
                TokenKind.Text -> pending.add(token)
                TokenKind.LineBreak -> LyricsParser.flushLine(pending, lines)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Passes the tokens left after the last line break to flushLine, so text that is not
        // followed by a break also reaches lines.
        LyricsParser.flushLine(pending, lines)

        // Give every whitespace-separated word the time span of the tokens it overlaps.
        val result = ArrayList<LyricsLine>()
        for (line in lines) {
            val joined = line.tokens.joinToString("") { it.text }
            // Words are cut from the concatenated token texts, so one word may span several tokens
            // and one token may hold several words.
            val words = Regex("\\s+").split(joined).filter { it.isNotEmpty() }
            val built: LyricsLine?
            if (words.isEmpty()) {
                built = null
            } else {
                val wordTokens = ArrayList<WordToken>()
                var searchFrom = 0
                for (word in words) {
                    // Searching from the end of the previous match maps repeated words to
                    // successive positions instead of the first one; a word that is not found adds
                    // no WordToken.
                    val index = joined.indexOf(word, searchFrom)
                    if (index != -1) {
                        searchFrom = word.length + index
                        val lineTokens = line.tokens
                        var offset = 0
                        var wordEnd: Duration? = null
                        var wordStart: Duration? = null
                        for (token in lineTokens) {
                            val tokenEnd = token.text.length + offset
                            // Overlap test between the word's range [index, index+length) and the
                            // token's range [offset, tokenEnd). Example: tokens "hel" (0–3) and
                            // "lo world" (3–11); "hello" at 0–5 overlaps both, so it gets the
                            // earlier start and the later end of the two tokens.
                            if (word.length + index > offset && index < tokenEnd) {
                                val tokenStart = token.start
                                wordStart = minOf(wordStart ?: tokenStart, tokenStart)
                                val tokenFinish = token.end
                                wordEnd = maxOf(wordEnd ?: tokenFinish, tokenFinish)
                            }
                            offset = tokenEnd
                        }
                        // When no token overlaps, the line's first start and last end are used.
                        val start = wordStart ?: lineTokens.first().start
                        val end = wordEnd ?: lineTokens.last().end
                        wordTokens.add(WordToken(word, start, end))
                    }
                }
                // Keep words from overlapping and give each at least a short duration.
                for (i in 1 until wordTokens.size) {
                    val previous = wordTokens[i - 1]
                    // Only the later word's start is moved, so earlier words are never shortened,
                    // and index 0 is not adjusted. Example: the previous word ends at 1200 ms and
                    // the next spans 1100–1150 ms; its start becomes 1200, then its end becomes
                    // 1250.
                    if (wordTokens[i].startTime < previous.endTime) {
                        wordTokens[i].startTime = previous.endTime
                    }
                    if (wordTokens[i].endTime <= wordTokens[i].startTime) {
                        wordTokens[i].endTime = wordTokens[i].startTime + 50.milliseconds
                    }
                }
                // Line bounds come from the adjusted first and last words; the text is the joined
                // text trimmed at both ends, with its inner spacing kept.
                built = LyricsLine(
                    joined.trim(),
                    wordTokens.first().startTime,
                    wordTokens.last().endTime,
                    line.section,
                    wordTokens
                )
            }
            // Lines that hold only whitespace produce no LyricsLine and are left out.
            if (built != null) {
                result.add(built)
            }
        }
        return result.toImmutableList()
    }
}
