package app.theme

/**
 * The shape set that AppTheme provides through LocalAppShapes.
 */
class AppShapes
