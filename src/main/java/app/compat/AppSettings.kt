package app.compat

/**
 * Stateless settings module the app component is built with; nothing reads from it.
 */
class AppSettings
