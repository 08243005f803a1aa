/*
 * Turns the result of one clip's publish request into UI effects and analytics events. Only a
 * response marked public counts as success, which also emits the clip's visibility as true to the
 * media metadata manager. Either way the view model's post submit job is cleared afterwards.
 */
package com.calvazo.android.ui.screens.songdetails

import identifiers.Id
import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.playback.MediaVisibility

internal class SongDetailsPublishCollector(
    private val clipId: String,
    private val viewModel: SongDetailsViewModel,
) : FlowCollector<Result<ClipVisibilityResponseEntity>> {

    override suspend fun emit(value: Result<ClipVisibilityResponseEntity>) {
        val props = Json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            mapOf("clipId" to clipId),
        )
        if (value.getOrNull()?.isPublic == true) {
            viewModel.sendEffect(SongDetailsEffect.PostSongSuccess)
            viewModel.mediaMetadataManager.visibilityFlow.emit(MediaVisibility(Id(clipId), true))
            viewModel.analyticsManager.trackEvent("publish_succeeded", "PostSongDetails", metadata = props)
        } else {
            // A failed Result supplies its exception message; a successful but non-public response
            // gives an empty one.
            viewModel.sendEffect(SongDetailsEffect.PostSongFailure(value.exceptionOrNull()?.message ?: ""))
            viewModel.analyticsManager.trackEvent("publish_failed", "PostSongDetails", metadata = props)
        }
        viewModel.postSubmitJob = null
    }
}
