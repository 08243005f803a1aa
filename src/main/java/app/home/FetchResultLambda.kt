/*
 * Loads one song as a Clip by casting the media manager to PlaybackController, taking
 * observeClip's first response and mapping its body.
 */
package app.home

import app.playback.PlaybackController
import app.songlist.Clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mappers.toClip

internal class FetchResultLambda(
    private val viewModel: HomeViewModel,
    private val songId: String
) : suspend (CoroutineScope) -> Clip? {
    override suspend operator fun invoke(scope: CoroutineScope): Clip? {
        return try {
            (viewModel.mediaManager as PlaybackController).observeClip(songId).first().body()?.toClip()
        } catch (e: Throwable) {
            // A failed cast, empty flow or mapping error becomes null, which callers drop with
            // filterNotNull.
            null
        }
    }
}
