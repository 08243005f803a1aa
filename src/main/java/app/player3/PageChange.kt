package app.player3

/**
 * The user swiped the player's pager to [page]: play that song of the queue. The pager follows
 * the playing index back through PurchaseSyncSuspend, so a page that already plays is left alone.
 */
fun PlayerViewModel.onPageChanged(page: Int) {
    if (page != _uiState.value.currentSongIndex) {
        mediaManager.skipToIndex(page)
    }
}
