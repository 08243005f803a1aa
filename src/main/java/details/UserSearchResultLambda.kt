package details

import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import retrofit2.Response

/** The users found for the mention being typed become the caption's mention targets. */
class UserSearchResultLambda(
    private val viewModel: SongDetailsViewModel,
) : suspend (Response<List<SimpleProfileInfoSchema>>) -> Unit {
    override suspend fun invoke(response: Response<List<SimpleProfileInfoSchema>>) {
        viewModel.reduce { it.copy(captionMentionTargets = response.body().orEmpty()) }
    }
}
