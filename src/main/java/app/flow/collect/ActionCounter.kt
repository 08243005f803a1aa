package app.flow.collect

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.ActionSpec
import kotlin.coroutines.cancellation.CancellationException

class ActionCounter(
    private val api: GenerationRepository,
    private val clipId: String,
    private val action: ShareType,
    private val actionType: String?,
) {

    /**
     * Any throwable other than coroutine cancellation is reported and returned as a failure
     * instead of being rethrown; cancellation is rethrown.
     */
    suspend fun count(): Result<Unit> {
        return try {
            // Sends both the ShareType's type and the separate actionType string.
            api.service.incrementActionCount(clipId, ActionSpec(action = action.type, sharePlatform = actionType))
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure(e)
        }
    }
}
