/*
 * Sets a clip's title and image through the generation service, reading the image url from the
 * shared status reference and always marking the audio upload terms as accepted.
 */
package app.upload

import arrow.core.Either
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import kotlin.jvm.internal.Ref

internal suspend fun UploadFileAsClipWorker.setClipMetadataCoroutine(
    clipId: String,
    title: String,
    statusRef: Ref.ObjectRef<UploadRequestStatusSchema>,
) = when (
    val result = genService.setMetadata(
        clipId,
        ClipMetadataSpec(
            title = title,
            image_url = statusRef.element.imageUrl,
            is_audio_upload_tos_accepted = true,
        ),
    )
) {
    is Either.Left -> throw IllegalStateException("failed to set metadata")
    is Either.Right -> result.value
}
