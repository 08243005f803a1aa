package app.lyrics

class LyricsParser {

    // Matches a section tag such as [Verse 2] and the whitespace after it
    val tagRegex = Regex(
        """\[(\w+(?:\s*\d*)?)\]\s*""")

    // Comprehensive pattern for lines with embedded tags
    val embeddedTagPattern = Regex("""\[([^\]]*?:.*?)\]""")

    // Pattern for a bracketed tag of at least 15 characters at the start of a line
    val leadingTagPattern = Regex("""^\s*\[.{15,}?\]""")

    // Simple pattern to detect structural markers
    val structuralPattern = Regex("""\[[^\]]*?:\s*(.*?)\s*\]""")

    // The numbers 0 to 99 as strings
    val digits = (0..99).map { it.toString() }

    /**
     * Shared helper that moves accumulated tokens into a finished line.
     */
    companion object {
        /**
         * Helper function to flush the current line to the list of lines
         */
        @JvmStatic
        fun flushLine(
            currentLineTokens: ArrayList<Token>
            , lines: ArrayList<LineBuild>
        ) {
            // An empty buffer produces no line, so repeated flushes never add blank lines.
            if (currentLineTokens.isNotEmpty()) {
                // The tokens are copied with toList before the buffer is cleared below, so the
                // stored line keeps them.
                lines.add(
                    LineBuild(currentLineTokens.toList()
                    , currentLineTokens[0].section)
                )
                // Clearing lets the same buffer collect the next line.
                currentLineTokens.clear()
            }
        }
    }
}
