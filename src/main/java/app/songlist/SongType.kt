package app.songlist

/**
 * Kind of song a row shows, read from the clip's metadata type.
 */
enum class SongType {
    PREVIEW,
}
