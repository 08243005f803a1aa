package app.log

/**
 * The level of a [LogMessage] (its R8 name is kept, as LogMessage names it). AndroidLogSink logs
 * the first three by ordinal as error, warning and debug.
 */
enum class ProfilePhotoEffectCollector {
    ERROR,
    WARNING,
    DEBUG,
}
