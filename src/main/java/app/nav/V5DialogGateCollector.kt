/*
 * Records the v5 dialog as seen, then emits a reload event.
 */
package app.nav

private suspend fun HomeViewModel.collectV5DialogGate() {
    userPrefsDataStoreManager.markDialogSeen("v5")
    reloadFlow.emit(HomeReloadEvent)
}
