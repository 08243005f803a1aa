package app.search

import explore.SearchCategory

import kotlin.NoWhenBranchMatchedException

/**
 * Holds one result source per search category.
 */
class SearchSources(
    val songs: z0.r,
    val users: z0.r,
    val playlists: z0.r,
) {
    /**
     * Order must match SearchCategory: songs, users, playlists.
     */
    fun sourceFor(category: SearchCategory): z0.r = when (category.ordinal) {
        0 -> songs
        1 -> users
        2 -> playlists
        else -> throw NoWhenBranchMatchedException()
    }
}
