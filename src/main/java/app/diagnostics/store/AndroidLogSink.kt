/*
 * Forwards each log message to Android's Log under one fixed tag.
 */
package app.diagnostics.store

import android.util.Log
import app.log.LogMessage
import app.log.LogSink

public object AndroidLogSink : LogSink {

    private const val TAG: String = "AndroidLog"

    public override fun write(log: LogMessage) {
        val message = log.message
        // The level comes from the position of the kind: 0 is error, 1 is warning and 2 is debug,
        // and any other kind is dropped without output.
        when (log.kind.ordinal) {
            0 -> Log.e(TAG, "message=${message}")
            1 -> Log.w(TAG, "message=${message}")
            2 -> Log.d(TAG, "message=${message}")
            else -> {}
        }
    }
}
