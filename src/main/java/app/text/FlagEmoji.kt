package app.text

/** The flag of a two-letter ISO region code ("US"): its two regional-indicator symbols. */
fun String.getFlagEmoji(): String =
    uppercase().filter { it in 'A'..'Z' }.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
