package app.clip

import app.errors.ErrorMapper
import app.share.ShareTarget
import com.google.android.gms.internal.measurement.z1_2

/**
 * Fetches a share link for one song and platform, then emits ShareLink; failures are reported, not
 * rethrown.
 */
class FetchSongAndEmitCoroutine(
    private val viewModel: SongActionsViewModel,
    private val songId: String,
    private val platform: ShareTarget,
) {
    suspend operator fun invoke() {
        viewModel.shareLinkRepository.fetchSong(songId, "song", platform.type, null)
            .fold(
                { error ->
                    z1_2.w().a(ErrorMapper.fromCallError(error))
                },
                {
                    // A success with a null result or null url emits nothing, so the share sheet
                    // never opens.
                    val url = it?.url
                    if (url != null) {
                        viewModel.events.emit(ShareLink(songId, platform, url))
                    }
                }
            )
    }


}
