package app.flow.collect

import com.calvazo.android.common_networking.remote.gen.GenService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Thin wrapper over [GenService] for generation requests. */
class GenerationRepository(
    val service: GenService,
) {

    /** Sends a generation request on the IO dispatcher. */
    suspend fun requestGeneration(id: String, type: ShareType, content: String?) =
        withContext(Dispatchers.IO) {
            // The call runs on the IO dispatcher, so callers may invoke this from the main thread
            // and still suspend until it returns.
            ActionCounter(this@GenerationRepository, id, type, content).count()
        }

    /** Fetches the generation status on the IO dispatcher. */
    suspend fun requestGenerationStatus(models: String) =
        withContext(Dispatchers.IO) {
            // Same as above: the status lookup is moved off the caller's thread for its whole
            // duration.
            runCatching { service.incrementPlayCount(models).first() }
        }
}
