package app.ui.results

/**
 * The song-select tabs of hook creation, in their order on screen: the user's recent songs, public
 * songs, liked songs.
 */
enum class SongSelectArgs {
    Recent,
    Public,
    Liked,
}
