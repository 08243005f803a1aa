package update

/**
 * Outcome of the app-version check: UNKNOWN until it answers, Warn offers an update, Force
 * requires one, Error means the check failed.
 */
enum class AppUpdateStatus {
    UNKNOWN,
    None,
    Warn,
    Force,
    Error,
}
