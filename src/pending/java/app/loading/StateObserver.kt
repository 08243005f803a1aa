package app.loading

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

// Runs the call in place when no extra context is given, otherwise switches to that context first.
suspend fun GenerationCall.observeState(context: CoroutineContext) {
    // Comparing against EmptyCoroutineContext skips the withContext dispatch when the caller adds
    // nothing.
    if (context == EmptyCoroutineContext) {
        execute()
    } else {
        withContext(context) { execute() }
    }
}
