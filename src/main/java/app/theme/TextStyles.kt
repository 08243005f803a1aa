package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle construction for Java code, which cannot call TextStyle's constructors (they take
 * value classes). Sizes are packed TextUnit values as TextUnitKt.getSp returns them; 0 means
 * unspecified.
 */
object TextStyles {
    @JvmStatic
    fun style(fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long): TextStyle =
        TextStyle(
            fontSize = unpack(fontSize),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = unpack(letterSpacing),
            lineHeight = unpack(lineHeight),
        )

    // The unit type is in the high 32 bits (1 sp, 2 em), the float value in the low 32 bits.
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
