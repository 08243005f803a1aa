package profile

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; behaves the same as ProfileRefreshJob.
 */
class ProfileSyncJob(val store: i2_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.b()
    }
}
