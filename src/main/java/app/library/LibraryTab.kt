package app.library

/**
 * The library's two lists: the user's own songs and the songs they liked.
 */
enum class LibraryTab {
    MySongs,
    LikedSongs,
}
