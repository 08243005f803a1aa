package explore.ui

/**
 * Typesafe wrapper for playlist id values.
 */
data class PlaylistId(val playlistId: String)
