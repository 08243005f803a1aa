package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's Font(resId, weight, style) for Java code, which cannot call it directly (FontStyle is
 * a value class). A null weight is the normal weight; style 0 is normal, 1 italic.
 */
object ResourceFonts {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight?, style: Int): Font = Font(resId, weight ?: FontWeight.Normal, FontStyle(style))
}
