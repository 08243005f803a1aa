/*
 * Home event that asks the UI to open the playlist with this id.
 */
package app.nav

data class RedirectToPlaylist(
    val playlistId: String,
) : HomeEvent
