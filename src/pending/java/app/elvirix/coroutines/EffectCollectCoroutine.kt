/*
 * Collects the given flow inside the calling coroutine, handing each emission to a
 * LibraryScreenActions built from the scope, context, store and 0; it suspends until collection
 * ends.
 */
package app.elvirix.coroutines

import android.content.Context
import X0.H2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EffectCollectCoroutine(
    val flowSource: Flow<*>,
    val context: Context,
    val store: H2_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowSource.collect(
            LibraryScreenActions(
                scope,
                context,
                store,
                0
            )
        )
    }
}
