/*
 * Runs a classifier action in a coroutine scope, returning null without calling the action when no
 * classifier was supplied.
 */
package app.paywall2

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

class NullableClassifierSuspendLambda<T>(private val classifier: TextClassifier?, private val action: suspend (TextClassifier) -> T) : suspend (CoroutineScope) -> T? { override suspend fun invoke(scope: CoroutineScope): T? { return action(classifier ?: return null) } }
