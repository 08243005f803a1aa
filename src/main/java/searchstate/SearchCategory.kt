package searchstate

/**
 * The result tabs of the explore search; the order is the order the search types are asked in
 * (songs, users, playlists).
 */
enum class SearchCategory {
    Songs,
    Artists,
    Playlists,
}
