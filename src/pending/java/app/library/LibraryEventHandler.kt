/*
 * Adapts the library view model to a one-argument callback whose behavior is fixed by the kind
 * passed at construction.
 */
package app.library

import app.mvi.ApiResponse
import com.calvazo.android.ui.screens.home.library.LibraryScreenEvent
import com.calvazo.android.ui.screens.home.library.LibraryViewModel

/** Dispatches library screen events (kind 0) or reduces the library state (other kinds). */
class LibraryEventHandler(
    private val viewModel: LibraryViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.dispatch(p1 as LibraryScreenEvent)
            else -> {
                // For any kind other than 0 this cast throws unless the argument is an
                // ApiResponse, and then search is not hidden; kind 0 likewise needs a
                // LibraryScreenEvent.
                p1 as ApiResponse
                viewModel.reduce { state -> state.copy(isShowingSearch = false) }
            }
        }
    }
}
