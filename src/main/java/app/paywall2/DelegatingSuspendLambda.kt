/*
 * Adapts a no-argument suspend action to a coroutine-scope lambda, ignoring the scope.
 */
package app.paywall2

import kotlinx.coroutines.CoroutineScope

class DelegatingSuspendLambda(private val delegate: suspend () -> Unit) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { delegate() } }
