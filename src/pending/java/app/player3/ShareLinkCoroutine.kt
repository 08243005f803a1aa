package app.player3

import app.share.ShareTarget
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import identifiers.Id
import networking.toThrowable

suspend fun PlayerViewModel.shareLink(songId: Id, sharePlatform: ShareTarget) {
    val result = shareLinkRepository.createShareLink(
        entityId = songId,
        entityType = "song",
        shareType = sharePlatform.name,
        null,
    )
    // A failure is only reported, and nothing is emitted for it.
    when (result) {
        is Either.Left -> {
            val exception = result.value.toThrowable()
            // Reports the converted failure; the user gets no event.
            z1_2.w().a(exception)
        }
        is Either.Right -> {
            // A successful result with a null link emits nothing.
            result.value?.let { link ->
                sharedEvents.emit(ShareLink(songId, sharePlatform, link))
            }
        }
    }
}
