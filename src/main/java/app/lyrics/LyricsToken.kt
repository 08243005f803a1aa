/*
 * One timed lyric token with its kind, text and section.
 */
package app.lyrics


import kotlin.time.Duration

data class Token(
    val kind: TokenKind,
    val text: String,
    val start: Duration,
    val end: Duration,
    val section: String
)
