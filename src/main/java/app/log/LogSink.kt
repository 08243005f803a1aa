package app.log

/** Where a [LogMessage] is written (app.diagnostics.store.AndroidLogSink writes to logcat). */
interface LogSink {
    fun write(log: LogMessage)
}
