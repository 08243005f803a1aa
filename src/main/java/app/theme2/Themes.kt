/*
 * Pairs a light Theme and a dark Theme in one value.
 */
package app.theme2

data class Themes(val lightTheme: Theme, val darkTheme: Theme)
