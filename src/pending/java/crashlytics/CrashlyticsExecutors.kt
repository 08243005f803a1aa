/*
 * Wraps two executor services in task workers: backgroundTasks and backgroundTasksSecondary share
 * the background executor, and blockingTasks uses the blocking one. The static checks only write a
 * debug log tagged FirebaseCrashlytics when ThreadCheck reports false.
 */
package crashlytics

import android.util.Log
import events.AnalyticsEvents
import java.util.concurrent.ExecutorService
import threads.ThreadCheck

class CrashlyticsExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService
) {

    val backgroundTasks: TaskWorker = TaskWorker(backgroundExecutorService)
    /**
     * Built on the same executor service as backgroundTasks.
     */
    val backgroundTasksSecondary: TaskWorker = TaskWorker(backgroundExecutorService)

    init {
        // Runs between the background and blocking workers, since initializers and init blocks run
        // in declaration order.
        AnalyticsEvents.initialize(null)
    }

    val blockingTasks: TaskWorker = TaskWorker(blockingExecutorService)

    companion object {
        // Only logs the wrong thread, never throws.
        @JvmStatic
        fun assertBackgroundThread() {
            if (!(ThreadCheck(8).invoke() as Boolean)) {
                val message = "Must be called on a background thread, was called on " + Thread.currentThread().name + "."
                // The message is built before the loggable check, so it is made even when debug
                // logging is off.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
            }
        }

        // Only logs the wrong thread, never throws.
        @JvmStatic
        fun assertBlockingThread() {
            if (!(ThreadCheck(9).invoke() as Boolean)) {
                val message = "Must be called on a blocking thread, was called on " + Thread.currentThread().name + "."
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
            }
        }
    }
}
