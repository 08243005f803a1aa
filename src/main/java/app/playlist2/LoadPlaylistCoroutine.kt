/*
 * Fetches one playlist by id through the view model's playlist service and branches on the Either
 * result. A Left error is converted to a throwable, recorded with Firebase Crashlytics and then
 * handed to onError. A Right schema has its clips mapped to song rows and is reduced into the view
 * model's state before onSuccess receives it.
 */
package app.playlist2

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import errors.CallErrors
import mappers.SongListMapper
import kotlinx.coroutines.CoroutineScope
import reducers.PlaylistStateReducer

class LoadPlaylistCoroutine(
    @JvmField val stateHolder: PlaylistViewModel,
    @JvmField val playlistId: String,
    @JvmField val onSuccess: (PlaylistSchema) -> Unit,
    @JvmField val onError: (CallError) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = stateHolder.playlistService.getPlaylistById(playlistId)) {
            is Either.Left -> {
                val callError = result.value
                val exception = CallErrors.toThrowable(callError)
                FirebaseCrashlytics.getInstance().recordException(exception)
                onError(callError)
            }
            is Either.Right -> {
                val playlistSchema = result.value
                val playlistClips = playlistSchema.playlistClips
                // Null clip entries and entries whose clip is null are dropped, so songItems can
                // be shorter than playlistClips.
                val songItems = playlistClips.mapNotNull { it?.clip?.let(SongListMapper::toSongListData) }
                stateHolder.reduce(PlaylistStateReducer(25, playlistSchema, playlistClips, songItems))
                onSuccess(playlistSchema)
            }
        }
    }
}
