/*
 * Maps each value arriving on a flow and forwards the result to the wrapped upstream collector,
 * once per value. The mapping is fixed at construction by kind. For kind 0, the audio upload
 * limits of a subscription response become a duration range, or null. For other kinds, an upload
 * event's state becomes a failed, finished or ongoing result; a finished upload first looks up its
 * clip through the view model's clip repository.
 */
package app.audio.create

import app.songlist.Clip
import arrow.core.Either
import arrow.core.raise.either
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import logging.reportNonFatal
import mappers.toClip
import ui.model.UploadFailed as UploadFailure
import ui.model.UploadProgress
import ui.model.UploadFinished as UploadSuccess

// Kind 0 turns subscription info into the allowed upload duration range,
// any other kind turns an upload event into the matching screen result.
class AudioLimitsMapper(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: CreateAudioViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = if (kind == 0) {
            val it = value as SubscriptionInfoResponse?
            val audioUploadLimits = it?.audioUploadLimits
            // A missing response and missing limits both forward null instead of a range.
            if (audioUploadLimits == null) {
                null
            } else {
                val limits = either<IllegalStateException, ClosedRange<Duration>> {
                    // A missing bound leaves that side open, so a min of 10 with no max gives
                    // 10s..INFINITE.
                    val min = audioUploadLimits.min?.seconds ?: Duration.ZERO
                    val max = audioUploadLimits.max?.seconds ?: Duration.INFINITE
                    // Equal bounds are rejected as well, so a min and max of 30 raise an error
                    // instead of giving a one-point range.
                    if (min >= max) {
                        raise(IllegalStateException("min ($min) must be less than max ($max)"))
                    }
                    min..max
                }
                when (limits) {
                    is Either.Left -> {
                        // An invalid range is reported as a non-fatal error and null is forwarded,
                        // so bad limits do not end collection.
                        reportNonFatal(viewModel, limits.value)
                        null
                    }
                    is Either.Right -> limits.value
                }
            }
        } else {
            val event = value as AudioUploadEvent
            val state = event.state
            when (state) {
                is UploadFailure -> UploadFailed(state)
                is UploadSuccess -> {
                    val schema: GeneratedClipSSRSchema? =
                        viewModel.clipRepository.observeClip(state.clipId).firstOrNull()?.body()
                    val clip: Clip? = schema?.toClip()
                    if (clip != null) {
                        UploadFinished(event.upload.workId, state, clip)
                    } else {
                        UploadFailed(UploadFailure(IllegalStateException("failed to fetch clip after upload")))
                    }
                }
                is UploadProgress -> UploadOngoing(state)
            }
        }
        upstream.emit(result)
    }
}
