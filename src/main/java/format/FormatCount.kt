package format

import java.util.Locale

/** A count as the profile's stats show it: 999, 1.2K, 3.4M (one decimal, dropped when it is 0). */
fun formatCount(count: Int): String {
    fun short(value: Double, suffix: String): String {
        val text = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
        return text + suffix
    }
    return when {
        count >= 999_950 -> short(count / 1_000_000.0, "M")
        count >= 1_000 -> short(count / 1_000.0, "K")
        else -> count.toString()
    }
}
