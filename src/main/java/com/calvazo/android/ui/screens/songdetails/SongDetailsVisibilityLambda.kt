package com.calvazo.android.ui.screens.songdetails

import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the publish request for one clip: a failed request reaches the publish
 * collector as a failed result, so it takes its failure path.
 */
internal class SongDetailsVisibilityLambda(
    private val viewModel: SongDetailsViewModel,
    private val clipId: String,
) : suspend (FlowCollector<Result<ClipVisibilityResponseEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<ClipVisibilityResponseEntity>>, error: Throwable) {
        collector.emit(Result.failure(error))
    }
}
