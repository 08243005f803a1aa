/*
 * Emits a reload event that wraps the given home tab destination.
 */
package app.nav

import com.calvazo.android.ui.screens.navigation.NavDestination

private suspend fun HomeViewModel.emitHomeTab(destination: NavDestination.Home) {
    reloadFlow.emit(ReloadDestination(destination))
}
