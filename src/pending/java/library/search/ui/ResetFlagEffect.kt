package library.search.ui

import X0.i2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetFlagEffect(
    val spotifyRepository: i2_2,
    val reloadRequested: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls b() before clearing the flag, so the flag stays true while that call suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        spotifyRepository.b()
        reloadRequested.value = false
    }
}
