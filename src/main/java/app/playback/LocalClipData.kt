package app.playback

import app.songlist.Clip
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import kotlinx.coroutines.flow.first
import mappers.toClip

/**
 * The clip an in-app song link ("/app/song/<id>") points at, fetched through [MediaManager.observeClip];
 * a failed fetch is the HTTP error, an empty answer no clip.
 */
suspend fun MediaManager.localClipData(url: String): Either<CallError, Clip?> {
    val clipId = url.trimEnd('/').substringAfterLast('/')
    val response = observeClip(clipId).first()
    return if (response.isSuccessful) {
        Either.Right(response.body()?.toClip())
    } else {
        Either.Left(HttpError(response.code(), response.message(), response.errorBody()?.string().orEmpty()))
    }
}
