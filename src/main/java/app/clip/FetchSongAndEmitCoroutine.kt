/*
 * Asks the share link repository for a link to the song on the chosen target and emits a ShareLink
 * event carrying its url. A failed request is recorded to Crashlytics and emits nothing.
 */
package app.clip

import errors.CallErrors
import app.share.ShareTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FetchSongAndEmitCoroutine(
    private val viewModel: SongActionsViewModel,
    private val songId: String,
    private val platform: ShareTarget,
) {
    suspend operator fun invoke() {
        viewModel.shareLinkRepository.createShareLink(songId, "song", platform.name, null)
            .fold(
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(CallErrors.toThrowable(error))
                },
                {
                    // A success with no link, or a link without a url, also emits nothing.
                    val url = it?.url
                    if (url != null) {
                        viewModel.events.emit(ShareLink(songId, platform, url))
                    }
                }
            )
    }


}
