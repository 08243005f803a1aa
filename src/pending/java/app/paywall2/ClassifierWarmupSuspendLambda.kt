/*
 * Runs an action against the helper's text classifier with bounded waiting. Under the helper's
 * mutex it reuses the current classifier unless it is missing or destroyed, and otherwise waits up
 * to 300 ms on CreateClassifierSuspendLambda. The action then gets 200 ms, and a missing
 * classifier or either timeout yields null.
 */
package app.paywall2

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class ClassifierWarmupSuspendLambda<T>(private val helper: TextClassifierHelper, private val action: suspend (TextClassifier) -> T) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(coroutineScope: CoroutineScope): T? {
        val mutex: Mutex = this.helper.mutex
        val classifier = mutex.withLock {
            val current = this.helper.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                // Null when no classifier is ready within the timeout.
                withTimeoutOrNull(300L, CreateClassifierSuspendLambda(this.helper))
            }
        }
        return withTimeoutOrNull(200L, NullableClassifierSuspendLambda(classifier, action))
    }
}
