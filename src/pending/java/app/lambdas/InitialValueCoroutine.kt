package app.lambdas

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that sets the slot's animated value to 1.
 */
class InitialValueCoroutine(@JvmField val owner: LazySlot) : suspend (CoroutineScope) -> Unit {
    /**
     * The value snaps with no animation and finishes immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.animatable.snapTo(1.0f)
    }
}
