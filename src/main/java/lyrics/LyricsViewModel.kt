package lyrics

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.lyrics.LyricsLine
import app.lyrics.LyricsParser
import app.lyrics.WordToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration

/**
 * The lyrics screen: a clip's time-aligned lyrics as lines of words, with the line and word the
 * playback position is on. Lines end at words that end with a line break; a section tag such as
 * "[Chorus]" names the lines after it and is not shown.
 */
class LyricsViewModel(
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    data class LyricsUiState(
        val clipId: String? = null,
        val lines: List<LyricsLine> = emptyList(),
        val currentLineIndex: Int? = null,
        val currentWordIndex: Int? = null,
    )

    private val parser = LyricsParser()

    private val _uiState = MutableStateFlow(LyricsUiState())
    val uiState: StateFlow<LyricsUiState> = _uiState.asStateFlow()

    /** Shows [alignedLyrics] of the clip [clipId]; the position starts before the first word. */
    fun setLyrics(clipId: String, alignedLyrics: AlignedLyrics) {
        val lines = ArrayList<LyricsLine>()
        val words = ArrayList<WordToken>()
        var section = ""
        fun endLine() {
            if (words.isEmpty()) return
            lines += LyricsLine(words.joinToString(" ") { it.text }, words.first().startTime, words.last().endTime,
                section, ArrayList(words))
            words.clear()
        }
        for (chunk in alignedLyrics.alignedWords) {
            val tag = parser.tagRegex.find(chunk.word.trim())
            if (tag != null && tag.range.first == 0) {
                endLine()
                section = tag.groupValues[1]
                continue
            }
            val text = chunk.word.trim()
            if (text.isNotEmpty()) words += WordToken(text, chunk.startTime, chunk.endTime)
            if (chunk.word.trimEnd(' ').endsWith("\n")) endLine()
        }
        endLine()
        _uiState.value = LyricsUiState(clipId = clipId, lines = lines)
        analyticsManager.trackEvent(name = "lyrics_viewed", screen = "lyrics", elementType = "clip", elementId = clipId)
    }

    /** Moves the highlight to the line and word sung at [position] (the last one started). */
    fun onPlaybackPosition(position: Duration) {
        _uiState.update { state ->
            val lineIndex = state.lines.indexOfLast { it.startTime <= position }.takeIf { it >= 0 }
            val wordIndex = lineIndex?.let { i -> state.lines[i].words.indexOfLast { it.startTime <= position }.takeIf { it >= 0 } }
            state.copy(currentLineIndex = lineIndex, currentWordIndex = wordIndex)
        }
    }
}
