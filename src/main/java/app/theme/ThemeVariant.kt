package app.theme

/**
 * Whether the theme in force is the light or the dark one.
 */
enum class ThemeVariant {
    Light,
    Dark
}
