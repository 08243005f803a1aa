package color

import androidx.compose.ui.graphics.Color

/**
 * Color's value-class members in a form Java code can call; each long is a packed Color value.
 */
object Color2 {
    /** Read by generated hashCode methods before hashing colours; its value is not used. */
    @JvmField
    val seed: Int = 0

    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
