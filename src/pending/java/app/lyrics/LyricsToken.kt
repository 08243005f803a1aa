package app.lyrics

import app.dispatch2.ImageButton
import kotlin.time.Duration

/**
 * A parsed lyric token carrying its timing span and the section it belongs to.
 */
data class Token(
    val type: ImageButton,
    val text: String,
    val start: Duration,
    val end: Duration,
    val section: String
)
