/*
 * Persists the V5 dialog dismissal first, then hides it in state.
 */
package app.nav

import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.updateHomeState() {
    userPrefsDataStoreManager.dismissV5Dialog()
    homeState.update { state -> state.copy(showingV5Dialog = false) }
}
