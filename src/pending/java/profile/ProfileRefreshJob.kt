package profile

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; the suspend call runs in the caller's coroutine.
 */
class ProfileRefreshJob(val store: i2_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.b()
    }
}
