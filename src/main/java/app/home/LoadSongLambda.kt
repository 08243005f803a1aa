/*
 * Does the same lookup as FetchResultLambda but without a try, so a failed cast or empty flow
 * throws into the awaiting job, while a missing body gives null.
 */
package app.home

import app.playback.PlaybackController
import app.songlist.Clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mappers.toClip

internal class LoadSongLambda(
    private val viewModel: HomeViewModel,
    private val songId: String
) : suspend (CoroutineScope) -> Clip? {
    override suspend operator fun invoke(scope: CoroutineScope): Clip? {
        return (viewModel.mediaManager as PlaybackController).observeClip(songId).first().body()?.toClip()
    }
}
