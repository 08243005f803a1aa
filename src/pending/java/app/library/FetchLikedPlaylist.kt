/*
 * Requests the "liked" playlist for the view model's current page. On success it converts each
 * clip to SongListData, sets the reaction from the remote reaction code and reduces the library
 * state with the list. On failure it turns the error into a Throwable, passes it to z1_2.w().a and
 * leaves the state unchanged. The page number is read once, when invoke is called.
 */
package app.library

import app.songlist.SongListData
import app.songlist.toSongListData
import app.theme.Reaction2
import app.ui.StateUpdate
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.PlaylistClipSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import network.toThrowable

/**
 * Fetches the liked playlist and puts its songs, with their reactions, into the
 * library state.
 */
internal class FetchLikedPlaylist(
    private val viewModel: LibraryViewModel,
) {
    suspend fun invoke() {
        val playlistService: PlaylistService = viewModel.playlistService
        val id: String = "liked"
        val pageNumber: Int = viewModel.pageNumber
        val bookmarkResponse = playlistService.getPlaylistById(id, pageNumber)
        when (bookmarkResponse) {
            is Either.Left -> {
                val cause: Throwable = bookmarkResponse.value.toThrowable()
                z1_2.w().a(cause)
            }
            is Either.Right -> {
                val response: PlaylistSchema = bookmarkResponse.value
                val currentTab = viewModel.state.value.viewingContent
                // While the liked songs tab is showing, a response whose id is not "liked" is
                // dropped without reducing the state; on any other tab every successful response
                // is applied.
                if (currentTab == LibraryTab.LikedSongs && response.id != "liked") {
                    // The liked songs tab only takes the liked playlist
                } else {
                    val playlistClips = response.playlistClips
                    val transformed = mutableListOf<SongListData>()
                    val it = playlistClips.iterator()
                    while (it.hasNext()) {
                        val clip = (it.next() as PlaylistClipSchema).clip
                        val clipReaction: RemoteClipReaction? = clip.clipReaction
                        val reactionString = clipReaction?.reactionType
                        // Example: "L" gives LIKE and "D" gives DISLIKE. Any other code, or a clip
                        // with no reaction, gives null, and that null replaces the converted
                        // song's reaction.
                        val reaction: Reaction2? = when (reactionString) {
                            "L" -> Reaction2.LIKE
                            "D" -> Reaction2.DISLIKE
                            else -> null
                        }
                        val songListData = clip.toSongListData()
                        // Clips that toSongListData returns null for are skipped, so the list can
                        // be shorter than the page.
                        if (songListData != null) {
                            transformed.add(songListData.copy(reaction = reaction))
                        }
                    }
                    viewModel.reduce(StateUpdate(transformed, 5))
                }
            }
        }
    }
}
