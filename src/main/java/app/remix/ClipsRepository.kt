package app.remix

import app.playback.MediaRemixability
import app.playback.MediaStateHolder
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.entities.RemoteToggleRemixBody
import com.calvazo.android.common_networking.remote.entities.RemoteToggleRemixResponse
import identifiers.Id

/**
 * Turns remixing of a clip on or off. Both dependencies are set after construction, before the
 * first call.
 */
class ClipsRepository {
    lateinit var clipsService: ClipsService
    lateinit var mediaMetadataManager: MediaStateHolder

    /**
     * On success every screen showing the clip hears the server's answer through the
     * remixability flow; a failed call leaves it silent.
     */
    suspend operator fun invoke(clipId: String, canRemix: Boolean): Either<CallError, RemoteToggleRemixResponse> =
        clipsService.toggleRemixes(clipId, RemoteToggleRemixBody(canRemix)).also { result ->
            if (result is Either.Right) {
                mediaMetadataManager.remixabilityFlow.emit(MediaRemixability(Id(result.value.clipId), result.value.canRemix))
            }
        }
}
