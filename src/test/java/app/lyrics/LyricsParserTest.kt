/*
 * Plain unit tests of LyricsParser's line flushing and its section tag regex, run without
 * Robolectric.
 */
package app.lyrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

class LyricsParserTest {
    /**
     * Every token spans 0 to 100 ms; only the text and the section differ between tokens.
     */
    private fun token(text: String, section: String) =
        Token(TokenKind.Text, text, 0.milliseconds, 100.milliseconds, section)

    @Test
    fun flushKeepsTheLineTakesTheFirstSectionAndNeverAddsEmptyLines() {
        val pending = arrayListOf(token("Hello ", "Verse 1"), token("world", "Chorus"))
        val lines = ArrayList<LineBuild>()

        LyricsParser.flushLine(pending, lines)
        // The second flush sees an empty pending list and must add no line.
        LyricsParser.flushLine(pending, lines)

        assertEquals(1, lines.size)
        assertEquals("Verse 1", lines[0].section)
        assertEquals(listOf("Hello ", "world"), lines[0].tokens.map { it.text })
        assertTrue(pending.isEmpty())
    }

    @Test
    fun sectionTagIsFoundAndStripped() {
        val parser = LyricsParser()
        val match = parser.tagRegex.find("[Verse 2]  Walking home")!!
        assertEquals("Verse 2", match.groupValues[1])
        // Replacing the match with nothing also removes the two spaces after the tag, so the regex
        // consumes trailing whitespace too.
        assertEquals("Walking home", parser.tagRegex.replace("[Verse 2]  Walking home", ""))
    }
}
