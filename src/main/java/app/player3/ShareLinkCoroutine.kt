/*
 * Requests a share link for a song on a platform and emits it as a ShareLink event on the shared
 * event flow; a failed request is turned into a throwable and logged to Crashlytics.
 */
package app.player3

import app.share.ShareTarget
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import identifiers.Id
import errors.toThrowable

suspend fun PlayerViewModel.shareLink(songId: Id, sharePlatform: ShareTarget) {
    val result = shareLinkRepository.createShareLink(
        contentId = songId.value,
        contentType = "song",
        platform = sharePlatform.name,
        feedEntry = null,
    )
    when (result) {
        is Either.Left -> {
            val exception = result.value.toThrowable()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        is Either.Right -> {
            // A successful result with a null link emits nothing.
            result.value?.let { link ->
                _sharedEvents.emit(ShareLink(songId, sharePlatform, link))
            }
        }
    }
}
