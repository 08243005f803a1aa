package app.util

/**
 * A value as log lines show it: quoted, so an empty or blank one can be told apart.
 */
fun String.describe(): String = "\"$this\""
