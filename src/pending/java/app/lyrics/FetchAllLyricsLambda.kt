/*
 * Runs the single-fetcher session fetch for every service concurrently and waits for all to
 * finish.
 */
package app.lyrics

import app.sort.ControllerHolder
import app.user.SetUserToServicesUseCase
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun SetUserToServicesUseCase.fetchLyricsSession(user: User) {
    coroutineScope {
        (services as ControllerHolder).map {
               // Each child catches its own non-cancellation failures, so its siblings keep
               // running.
               launch { fetchLyricsSession(it, user) }
        }.joinAll()
    }
}
