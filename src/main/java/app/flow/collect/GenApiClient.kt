package app.flow.collect

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.ImagePromptSpec
import com.calvazo.android.common_networking.remote.entities.RemoteElviRixBody
import com.calvazo.android.common_networking.remote.gen.GenService
import lyrics.AlignedLyrics
import lyrics.LyricChunk2
import errors.toThrowable
import app.share.ShareStatus
import app.share.mapper.parseElviRixStatus
import kotlinx.coroutines.flow.first
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every method returns a Result rather than throwing.
 */
class GenApiClient(
    private val service: GenService,
) {

    /**
     * Lyric alignment request; a failed call is reported to the crash reporter.
     */
    suspend fun getAlignedLyrics(clipId: String): Result<AlignedLyrics> =
        service.getAlignedLyrics(clipId).fold(
            {
                // Only this network-error path is reported before the failure is returned; mapping
                // failures below are not reported.
                Result.failure(it.toThrowable().also { e -> FirebaseCrashlytics.getInstance().recordException(e) })
            },
            {
                // A null isStreamed or waveFormData throws here, and runCatching turns that into a
                // failure; a null word list becomes an empty list.
                runCatching {
                    it.run {
                        AlignedLyrics(
                            alignedWords = alignedWords?.map { chunk ->
                                LyricChunk2(
                                    word = chunk.word,
                                    startTime = chunk.startSecond.toDuration(DurationUnit.SECONDS),
                                    endTime = chunk.endSecond.toDuration(DurationUnit.SECONDS),
                                    pAlign = chunk.pAlign.toFloat(),
                                )
                            }.orEmpty(),
                            isStreamed = isStreamed!!,
                            waveFormData = waveFormData!!,
                        )
                    }
                }
            }
        )

    /**
     * Fetches the current share asset generation status.
     */
    suspend fun getElviRixStatus(clipId: String, assetId: String): Result<ShareStatus> =
        runCatching {
            // If the status cannot be parsed, the result is null, the !! throws, and the caller
            // gets a failure.
            service.getElviRixGenerationStatus(clipId, assetId).run {
                parseElviRixStatus(this, assetId)!!
            }
        }

    /**
     * Requests an image for the prompt and returns its URL (a failure when the response has no body).
     */
    suspend fun getPromptImageUrl(prompt: String): Result<String> = runCatching {
        service.promptImage(
            ImagePromptSpec(prompt)
        ).first().body().run {
            // A missing body gives null, which becomes an IllegalStateException that runCatching
            // returns as a failure.
            this?.imageUrl
                ?: throw IllegalStateException("missing image url")
        }.toString()
    }

    /**
     * Starts generating the share video for the given range of the clip.
     */
    suspend fun startElviRixGeneration(
        clipId: String,
        start: Duration,
        end: Duration,
    ): Result<ShareStatus> = runCatching {
        // The layout config is fixed. The range is sent in seconds, so a start of 30 s and an end
        // of 60 s give clip_start_time 30.0 and clip_end_time 60.0.
        service.startElviRixGeneration(
            clipId,
            RemoteElviRixBody(
                RemoteElviRixBody.Config(
                    "cover",
                    "video",
                    "lyrics_box",
                    "core_lyrics_standard",
                ),
                start.toDouble(DurationUnit.SECONDS),
                end.toDouble(DurationUnit.SECONDS),
            )
        ).run {
            // An unparsable response becomes an IllegalStateException, which runCatching returns
            // as a failure.
            parseElviRixStatus(this, null)
                ?: throw IllegalStateException("failed to parse ElviRixStatus")
        }
    }

}
