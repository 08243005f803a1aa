package library.search.ui

import X0.i2_2
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that calls b() on the repository each time it runs.
 */
class LoadLibraryEffect(val spotifyRepository: i2_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        spotifyRepository.b()
    }
}
