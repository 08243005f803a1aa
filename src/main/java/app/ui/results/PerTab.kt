package app.ui.results

/**
 * One value for each song-select tab (the song select screen keeps a list scroll state per tab so
 * each tab keeps its position while its page is off screen).
 */
class PerTab<T>(private val recent: T, private val public: T, private val liked: T) {
    operator fun get(tab: SongSelectArgs): T = when (tab) {
        SongSelectArgs.Recent -> recent
        SongSelectArgs.Public -> public
        SongSelectArgs.Liked -> liked
    }
}
