package clips

import arrow.core.Either
import arrow.core.flatMap
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.entities.CanCommentSpec
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.gen.GenService
import errors.toThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import lyrics.AlignedLyrics
import lyrics.LyricChunk2
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import identifiers.Id
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import retrofit2.Response
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One clip's data as the screens read and change it, through the clip and generation services the
 * component sets.
 */
class ClipsRepository {
    lateinit var clipsService: ClipsService
    lateinit var genService: GenService

    fun observeClip(clipId: String): Flow<Response<GeneratedClipSSRSchema>> = clipsService.getClipById(clipId)

    /** Moves the clip to the trash. */
    suspend fun deleteSong(clipId: Id) = genService.trashGen(TrashSpec(listOf(clipId.value), trash = true)).first()

    /**
     * The clip itself; a response without a body emits nothing.
     */
    fun fetchClip(clipId: String): Flow<GeneratedClipSSRSchema> = observeClip(clipId).mapNotNull { it.body() }

    /**
     * Word-aligned lyrics; a response without the streaming flag or waveform counts as a failure.
     */
    suspend fun getAlignedLyrics(clipId: String): Either<Throwable, AlignedLyrics> =
        genService.getAlignedLyrics(clipId).mapLeft { it.toThrowable() }.flatMap { schema ->
            Either.catch {
                AlignedLyrics(
                    alignedWords = schema.alignedWords.orEmpty().map { chunk ->
                        LyricChunk2(
                            word = chunk.word,
                            startTime = chunk.startSecond.toDuration(DurationUnit.SECONDS),
                            endTime = chunk.endSecond.toDuration(DurationUnit.SECONDS),
                            pAlign = chunk.pAlign.toFloat(),
                        )
                    },
                    isStreamed = schema.isStreamed!!,
                    waveFormData = schema.waveFormData!!,
                )
            }
        }

    /**
     * The edited metadata as the server saved it; a failed request is a failed result (the app's
     * call adapter throws HttpException for an error status rather than emitting the response).
     */
    fun setMetadataFlow(clipId: String, metadata: ClipMetadataSpec) =
        results(genService.setMetadataFlow(clipId, metadata)).catch { emit(Result.failure(it)) }

    /** Each response as a result: its body when successful, otherwise the HTTP failure. */
    fun <T : Any> results(responses: Flow<Response<T>>): Flow<Result<T>> = responses.map { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body) else Result.failure(HttpException(response))
    }

    fun updateAllowComments(clipId: String, allowComments: Boolean): Flow<CanCommentSpec> =
        genService.updateAllowComments(clipId, CanCommentSpec(clipId = clipId, canComment = allowComments))
}
