package app.flow.collect

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlayCountSpec
import kotlin.coroutines.cancellation.CancellationException

class PlayCountIncrementer(
    private val api: GenerationRepository,
    private val clipId: String,
) {
    /**
     * Catches every throwable except cancellation, which is rethrown; others come back as a failure after being reported.
     */
    suspend fun count(): Result<Unit> {
        try {
            // Each call adds one play; calling it twice counts two.
            api.service.incrementPlayCountWithSpec(genId = clipId, playCountSpec = PlayCountSpec(1))
            return Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure(e)
        }
    }
}
