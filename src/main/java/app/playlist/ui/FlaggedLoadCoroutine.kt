package app.playlist.ui

import androidx.compose.runtime.State

/**
 * Moves the view model to the next page and loads it when the flag is set.
 */
suspend fun flaggedLoadCoroutine(
    owner: PlaylistViewModel,
    flag: State<Boolean>,
) {
    if (flag.value) {
        // The page is bumped before loading, since the load reads the current page.
        owner.page++
        owner.loadPlaylists()
    }
}
