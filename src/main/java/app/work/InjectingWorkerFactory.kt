package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * WorkManager's factory for the app: each worker class name maps to the factory that builds it
 * with its dependencies. Unknown names return null, so WorkManager falls back to its default.
 */
class InjectingWorkerFactory(private val workerFactories: Map<String, WorkerFactory>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        workerFactories[workerClassName]?.createWorker(appContext, workerClassName, workerParameters)
}
