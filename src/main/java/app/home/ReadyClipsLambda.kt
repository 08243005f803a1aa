/*
 * Adds the ids of feed clips whose status is complete or streaming to the readyClipIds set held in
 * SongGenerationStore's state.
 */
package app.home

import app.playback.SongGenerationStore
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import kotlinx.coroutines.flow.update
import retrofit2.Response

internal class ReadyClipsLambda(
    private val clipStore: SongGenerationStore
) : suspend (Response<GetFeedV2ResponseEntity>?) -> Unit {
    override suspend operator fun invoke(response: Response<GetFeedV2ResponseEntity>?) {
        val readyClipIds = when (response) {
            // A null response leaves the store untouched, and a null body or clip list gives an
            // empty set, so the union below changes nothing.
            null -> return
            
            else -> response.body()?.clips
                ?.filter { it.status == "complete" || it.status == "streaming" }
                ?.map { it.id }?.toSet() 
                ?: emptySet()
        }
        
        // update retries the copy atomically, and the set union keeps ids already present, so {a}
        // plus {a, b} becomes {a, b}.
        clipStore.state.update { clipGenerationState ->
            clipGenerationState.copy(
                readyClipIds = clipGenerationState.readyClipIds + readyClipIds,
            )
        }
    }
}
