package color

import androidx.compose.ui.graphics.Color

/**
 * Colour construction for Java code.
 */
object ColorDrawing {
    /** The packed Color value of a 32-bit ARGB number. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()
}
