package errorhandling

/**
 * The app-wide error handler the app component builds once; nothing in the app calls it yet.
 */
class ErrorHandler
