package app.playlist2

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import clipmapping.ClipMappers
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import errormapping.CallErrors
import kotlinx.coroutines.CoroutineScope
import reducers.PlaylistStateReducer

class LoadPlaylistCoroutine(
    @JvmField val stateHolder: PlaylistViewModel,
    @JvmField val playlistId: String,
    @JvmField val onSuccess: (PlaylistSchema) -> Unit,
    @JvmField val onError: (CallError) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed request is turned into a Throwable and reported before onError runs. Success
        // updates state through sendEffect before onSuccess is called.
        when (val result = stateHolder.playlistService.getPlaylistById(playlistId)) {
            is Either.Left -> {
                val callError = result.value
                val exception = CallErrors.toThrowable(callError)
                z1_2.w().a(exception)
                onError(callError)
            }
            is Either.Right -> {
                val playlistSchema = result.value
                val playlistClips = playlistSchema.playlistClips
                // Clips that map to null are dropped, so songItems can be shorter than
                // playlistClips.
                val songItems = playlistClips.mapNotNull { ClipMappers.toSongListItem(it.clip) }
                stateHolder.sendEffect(PlaylistStateReducer(25, playlistSchema, playlistClips, songItems))
                onSuccess(playlistSchema)
            }
        }
    }
}
