package app.ui.results

import com.calvazo.android.R

/**
 * The song-select tabs of hook creation, in their order on screen: the user's recent songs, public
 * songs, liked songs.
 */
enum class SongSelectArgs(val titleRes: Int) {
    Recent(R.string.hooks_song_select_recent),
    Public(R.string.hooks_song_select_public),
    Liked(R.string.hooks_song_select_liked),
}
