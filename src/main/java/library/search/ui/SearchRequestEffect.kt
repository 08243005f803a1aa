package library.search.ui

import androidx.compose.material3.SnackbarHostState
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchEffectCollector
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's effects into the snackbar host for the lifetime of the launching
 * scope.
 */
class SearchRequestEffect(
    val viewModel: LibrarySearchViewModel?,
    val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null view model ends the effect at once and nothing is collected.
        val effects = viewModel?.effects ?: return
        // Never returns: the effects flow is collected for as long as the scope lives.
        effects.collect(LibrarySearchEffectCollector(snackbarHostState))
    }
}
