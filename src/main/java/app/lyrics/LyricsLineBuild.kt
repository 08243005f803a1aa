/*
 * Tokens of one lyric line, tagged with the first token's section.
 */
package app.lyrics

data class LineBuild(
    val tokens: List<Token>, val section: String)
