package app.songdetails

/**
 * The page the song details editor shows: the main fields, or one of its sub-pages.
 */
enum class SongDetailsPage {
    Main,
    Lyrics,
    Artwork,
    Options,
}
