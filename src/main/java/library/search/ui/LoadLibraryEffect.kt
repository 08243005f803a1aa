package library.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that calls b() on the repository each time it runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LoadLibraryEffect(val spotifyRepository: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        spotifyRepository.hide()
    }
}
