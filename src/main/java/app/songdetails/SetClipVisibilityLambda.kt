/*
 * Sets a clip's visibility through the gen service and feeds the outcome to the song-details view
 * model. The request flow is wrapped by the repository's results and moved to the IO dispatcher.
 * Errors go to SongDetailsVisibilityLambda, and emissions are collected by
 * SongDetailsPublishCollector.
 */
package app.songdetails

import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.ui.screens.songdetails.SongDetailsPublishCollector
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import com.calvazo.android.ui.screens.songdetails.SongDetailsVisibilityLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class SetClipVisibilityLambda(
    private val viewModel: SongDetailsViewModel,
    private val clipId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val clipsRepository = viewModel.clipsRepository

        // The spec is built with true on every call, because the class takes no visibility
        // argument.
        val spec = ClipVisibilitySpec(true)
        val upstream = (clipsRepository.genService as GenService).setVisibility(clipId, spec)

        val wrapped = clipsRepository.results(upstream)
        val flowOnUpstream = wrapped.flowOn(Dispatchers.IO)
        val fetch = SongDetailsVisibilityLambda(viewModel, clipId)
        // catch only handles errors from upstream, including the IO-dispatched part; anything
        // thrown inside the collector is not handled here.
        val combined = flowOnUpstream.catch(fetch)
        val collector = SongDetailsPublishCollector(clipId, viewModel)
        combined.collect(collector)
    }
}
