/*
 * Turns each value from an upstream flow into a value for the downstream collector, using one of
 * many conversions chosen by the integer kind fixed at construction. Most branches cast the value
 * to the type their kind expects, so a collector built with a given kind must only receive values
 * of that type, or emit throws ClassCastException. Each branch emits at most one value per call:
 * it may emit one, drop the value, or throw, and a throw ends the collecting flow. The conversions
 * cover pairs, cached screen state, Retrofit responses, WorkManager work records, DataStore
 * preferences and Compose sizes, and three kinds hand off to private helpers that emit to the same
 * downstream.
 */
package app.search

import androidx.compose.ui.geometry.Size
import androidx.datastore.preferences.core.Preferences
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import app.audio.crop.ActiveCropState
import app.core2.PreferenceKeys
import app.core2.ThemeMode
import app.foreground.AppForegrounded
import app.foreground.ForegroundEvent
import app.session.config.UserSessionConfiguration
import app.upload.UploadStage
import arrow.core.Either
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditState
import com.calvazo.android.ui.screens.hooks.create.song_select.HooksSongSelectState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import core.dispatch.HookCommand
import core.dispatch.HookEnvelope
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import network.ClipSchemas
import retrofit2.HttpException
import retrofit2.Response
import ui.model.UploadFailed
import ui.model.UploadFinished

/**
 * Transforms each upstream value according to [kind] and forwards the result to [downstream].
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The suppression covers casts with type arguments such as Response<GeneratedClipSSRSchema>
     * and List<WorkInfoPojo>, where only the raw class is checked at runtime, so a wrong element
     * type fails later, where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind is checked again on every emit, and any kind outside 0 to 28 falls to the else
        // branch, which treats the value as a Size.
        when (kind) {
            0 -> {
                // Forwards only the second component of the pair, and forwards it even when it is
                // null.
                downstream.emit((value as Pair<*, *>).second)
            }

            1 -> {
                val state = value as ExploreSearchScreenState
                val cacheKey = state.currentCache.key
                val cacheValue = state.currentCache.value
                // A cache entry with no value is dropped instead of being emitted as null, so
                // downstream only ever sees complete key and value pairs.
                if (cacheValue == null) return
                downstream.emit(cacheKey to cacheValue)
            }

            2 -> {
                value as Response<GeneratedClipSSRSchema>
                // takeIf turns an unsuccessful status into null, so both an error status and a
                // successful response with an empty body reach the throw below.
                val body = value.takeIf { it.isSuccessful }?.body()
                if (body == null) throw HttpException(value)
                downstream.emit(body)
            }

            3 -> {
                value as Response<ClipEditMetadataResponse>
                val responseBody = value.takeIf { it.isSuccessful }?.body()
                // Unlike kind 2, a failed or empty response is wrapped in Result.failure rather
                // than thrown, so the flow keeps running after a bad response.
                downstream.emit(if (responseBody != null) Result.success(responseBody) else Result.failure(HttpException(value)))
            }

            4 -> {
                // A null value and a Left both give null, and only a Right passes its value on.
                val projectData = (value as Either<*, *>?)?.getOrNull()
                downstream.emit(projectData)
            }

            5 -> {
                val workInfo = value as WorkInfo?
                if (workInfo == null) throw IllegalStateException("No worker for this ID")
                downstream.emit(workInfo)
            }

            6 -> {
                val workInfo = value as WorkInfo
                // isFinished holds for SUCCEEDED, FAILED and CANCELLED, so output data is read
                // only for those states and progress data for all others.
                val output: Any? = if (workInfo.state.isFinished) {
                    val outputData = workInfo.outputData
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // upload_id is checked before clip_id and both must be present for
                            // success, while name falls back to an empty string and thumbnail may
                            // stay null.
                            val uploadId = outputData.getString("upload_id")
                            if (uploadId == null) {
                                UploadFailed(
                                    IllegalStateException("${UploadFileAsClipWorker::class.simpleName} finished, but upload_id is null"),
                                )
                            } else {
                                val clipId = outputData.getString("clip_id")
                                if (clipId == null) {
                                    UploadFailed(
                                        IllegalStateException("${UploadFileAsClipWorker::class.simpleName} finished, but clip_id is null"),
                                    )
                                } else {
                                    UploadFinished(
                                        uploadId = uploadId,
                                        name = outputData.getString("name").orEmpty(),
                                        thumbnailUrl = outputData.getString("thumbnail"),
                                        clipId = clipId,
                                    )
                                }
                            }
                        }

                        WorkInfo.State.FAILED -> {
                            // When the worker stored no error text, a message naming the worker
                            // class takes its place.
                            val err = outputData.getString("error")
                                ?: "${UploadFileAsClipWorker::class.simpleName} failed with no error message"
                            UploadFailed(IllegalStateException(err))
                        }

                        WorkInfo.State.CANCELLED -> ui.model.UploadCancelled
                        // These states are not finished, so they cannot occur inside this branch.
                        // They are listed to make the when exhaustive and give null, which emits
                        // nothing.
                        WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> null
                    }
                } else {
                    val progress = workInfo.progress
                    // The step is parsed by enum constant name, and a missing or unknown name
                    // becomes null instead of throwing, which leads to no emission.
                    val step = progress.getString("step")
                        ?.let { runCatching { UploadStage.valueOf(it) }.getOrNull() }
                    val uploadId = progress.getString("upload_id")
                    val name = progress.getString("name")
                    val thumb = progress.getString("thumbnail")
                    // percent is read from the raw map because it is stored as a Float. A missing
                    // or non-Float entry becomes -1f and then null, and so does a real stored -1f.
                    // For example, 42.5f passes through unchanged.
                    val percent = (progress.keyValueMap["percent"] as? Float ?: -1f)
                        .takeIf { it != -1f }
                    when (step) {
                        null -> null
                        // The Starting stage needs no upload id, unlike the two stages below.
                        UploadStage.Starting -> ui.model.UploadStarted(
                            name = name.orEmpty(),
                            thumbnailUrl = thumb,
                        )

                        // Uploading and Finalizing need an upload_id, and without one the result
                        // is null, so no progress is emitted.
                        UploadStage.Uploading -> uploadId?.let {
                            ui.model.UploadProgress(
                                uploadId = it,
                                name = name.orEmpty(),
                                thumbnailUrl = thumb,
                                phase = ui.model.UploadPhase.Uploading,
                                percentComplete = percent,
                            )
                        }

                        UploadStage.Finalizing -> uploadId?.let {
                            ui.model.UploadProgress(
                                uploadId = it,
                                name = name.orEmpty(),
                                thumbnailUrl = thumb,
                                phase = ui.model.UploadPhase.Finalize,
                                percentComplete = percent,
                            )
                        }
                    }
                }

                // A null result from any path above means nothing is emitted for this WorkInfo.
                if (output != null) downstream.emit(output)
            }

            7 -> {
                value as Response<GeneratedClipSSRSchema>
                var output: Any? = null
                // Unlike kind 2, a failed status or empty body emits null here instead of
                // throwing.
                if (value.isSuccessful) {
                    value.body()?.let { output = ClipSchemas.toClip(it) }
                }
                downstream.emit(output)
            }

            8 -> {
                downstream.emit((value as Pair<*, *>).second)
            }

            9 -> {
                val state = value as HooksSongSelectState
                val cacheKey = state.currentCache.key
                // Same rule as kind 1: an entry with no cached value is dropped.
                val cacheValue = state.currentCache.value ?: return
                downstream.emit(cacheKey to cacheValue)
            }

            10 -> {
                val currentHook = (value as HooksFeedUiState).currentHook
                // Emits the current hook only while its lyrics are still null, and otherwise emits
                // null, including when there is no current hook.
                downstream.emit(if (currentHook != null && currentHook.lyrics == null) currentHook else null)
            }

            11 -> {
                // Passes on only values equal to AppForegrounded and drops every other event, null
                // included.
                if ((value as ForegroundEvent?) == AppForegrounded) {
                    downstream.emit(value)
                }
            }

            12 -> {
                downstream.emit((value as UserSessionConfiguration).user)
            }

            13 -> {
                downstream.emit((value as UserSessionConfiguration).user)
            }

            14 -> {
                // Only the first record is used, and an empty list emits null.
                val workSpec = (value as List<WorkSpec.WorkInfoPojo>).firstOrNull()
                var info: WorkInfo? = null
                if (workSpec != null) {
                    val progress =
                        (if (workSpec.progress.isEmpty()) Data.EMPTY else workSpec.progress[0])
                    val id = UUID.fromString(workSpec.id)
                    val tags = HashSet(workSpec.tags)
                    val period =
                        if (workSpec.intervalDuration != 0L) WorkInfo.PeriodicityInfo(workSpec.intervalDuration, workSpec.flexDuration)
                        else null
                    val state = workSpec.state
                    val runAttemptCount = workSpec.runAttemptCount
                    // The next run time is computed only for ENQUEUED work, and every other state
                    // gets Long.MAX_VALUE. The first argument is true only for enqueued work that
                    // has already run, for example with runAttemptCount 2.
                    val nextScheduleTimeMillis =
                        if (state == WorkInfo.State.ENQUEUED) {
                            WorkSpec.calculateNextRunTime(
                                workSpec.state == WorkInfo.State.ENQUEUED && workSpec.runAttemptCount > 0,
                                workSpec.runAttemptCount,
                                workSpec.backoffPolicy,
                                workSpec.backoffDelayDuration,
                                workSpec.lastEnqueueTime,
                                workSpec.periodCount,
                                workSpec.intervalDuration != 0L,
                                workSpec.initialDelay,
                                workSpec.flexDuration,
                                workSpec.intervalDuration,
                                workSpec.nextScheduleTimeOverride,
                            )
                        } else {
                            Long.MAX_VALUE
                        }

                    info = WorkInfo(
                        id = id,
                        state = state,
                        tags = tags,
                        outputData = workSpec.output,
                        progress = progress,
                        runAttemptCount = runAttemptCount,
                        generation = workSpec.generation,
                        constraints = workSpec.constraints,
                        initialDelayMillis = workSpec.initialDelay,
                        periodicityInfo = period,
                        nextScheduleTimeMillis = nextScheduleTimeMillis,
                        stopReason = workSpec.stopReason,
                    )
                }
                downstream.emit(info)
            }

            15 -> {
                val envelope = (value as HookEnvelope)
                // Keeps only HookCommand elements and drops nulls and other types, so the emitted
                // list can be empty. An items value that is not Iterable throws
                // ClassCastException.
                val list = (envelope.items as Iterable<*>).filterIsInstance<HookCommand>()
                downstream.emit(list)
            }

            16 -> {
                val source = value as Y4.L_2
                val startedFlow = pf.x_2(Y4.K(source, null), source.b.f)
                val completionFlow = pf.v_2(startedFlow, X0.q2_2(source, null, 1))
                val parent = source.a
                downstream.emit(Y4.B0_2(completionFlow, parent.b, parent.c, B1.K(source, 20)))
            }

            17 -> {
                val second = (value as Pair<*, *>).second
                // Unlike kinds 0 and 8, a pair whose second component is null is dropped.
                if (second != null) {
                    downstream.emit(second)
                }
            }

            18 -> {
                var data: Any? = null
                // Only one of the matched cases leads to an emission. Every other case throws, so
                // a value of an unlisted type ends the flow with NoWhenBranchMatchedException.
                when (value) {
                    is a3.n0_2<*> -> throw value.b
                    is a3.c_2<*> -> data = value.b
                    is a3.Z_2<*>, is a3.x0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }

                downstream.emit(data)
            }

            19 -> {
                val acceptedTags =
                    (value as Preferences)[PreferenceKeys.hasDismissedHooksVideoCoverNotificationKey]
                // A missing key gives an empty set, so downstream never receives null.
                downstream.emit((acceptedTags as Set<String>?) ?: emptySet())
            }

            20 -> {
                val version =
                    (value as Preferences)[PreferenceKeys.acceptedAudioUploadTermsVersionKey]
                // A missing version counts as 0. For example, 0 gives false, while 1 or any higher
                // version such as 3 gives true.
                downstream.emit((version ?: 0) >= 1)
            }

            21 -> {
                val hasSeenHooksOnboardingKey =
                    (value as Preferences)[PreferenceKeys.hasSeenHooksOnboardingKey]
                // A missing flag is read as false.
                downstream.emit(hasSeenHooksOnboardingKey ?: false)
            }

            22 -> {
                val str =
                    (value as Preferences)[PreferenceKeys.hasSeenV5DialogKey]
                // The flag is stored as a string. toBoolean is true only for "true" in any letter
                // case, so any other text and a missing key both give false.
                downstream.emit(str?.toBoolean() ?: false)
            }

            23 -> {
                val hooksFeedFirstLaunchKey =
                    (value as Preferences)[PreferenceKeys.hooksFeedFirstLaunchKey]
                // A missing key defaults to true.
                downstream.emit(hooksFeedFirstLaunchKey ?: true)
            }

            24 -> {
                val date = (value as Preferences)[PreferenceKeys.lastAppReviewPromptKey]
                // A missing or non-numeric stored value gives 0L.
                downstream.emit(date?.toLongOrNull() ?: 0L)
            }

            25 -> {
                val clerkToken =
                    (value as Preferences)[PreferenceKeys.clerkAuthTokenKey]
                // A missing token is emitted as an empty string rather than null.
                downstream.emit(clerkToken ?: "")
            }

            26 -> {
                emitPreferenceValue(value as Preferences)
            }

            27 -> {
                emitPreferenceEnum(value as Preferences)
            }

            28 -> {
                emitIfCropState(value as AudioEditState)
            }

            else -> {
                // Converts a layout size into an image size; unspecified maps to the original size.
                val size = value as Size
                var output: Any? = null
                if (size == Size.Unspecified) {
                    output = o6.e_2.c
                } else {
                    // Both dimensions must be at least 0.5, and a smaller one emits nothing. For
                    // example, 99.6 by 0.4 is dropped, while 99.6 by 50.2 rounds to 100 and 50.
                    if (size.width >= 0.5 && size.height >= 0.5) {
                        val width = size.width
                        // An infinite or NaN width takes the fixed alternative instead of being
                        // rounded.
                        val left: Ff.l_2 =
                            if (width.isInfinite() || width.isNaN()) o6.b_2.e
                            else o6.a_2(size.width.roundToInt())
                        val height = size.height
                        // Height follows the same rule as width.
                        val right: Ff.l_2 =
                            if (height.isInfinite() || height.isNaN()) o6.b_2.e
                            else o6.a_2(size.height.roundToInt())
                        output = o6.e_2(left, right)
                    }
                }

                // Output stays null only when a dimension was below 0.5, and in that case nothing
                // is emitted.
                if (output != null) downstream.emit(output)
            }
        }
    }

    private suspend fun emitPreferenceEnum(preferences: Preferences) {
        val themeModeString = preferences[PreferenceKeys.themeModeKey]

        // A missing key falls back to "SYSTEM". A stored name that matches no ThemeMode constant
        // makes valueOf throw IllegalArgumentException, which ends the flow.
        val enumValueOf = ThemeMode.valueOf(if (themeModeString != null) themeModeString.toString() else "SYSTEM")

        downstream.emit(enumValueOf)
    }

    private suspend fun emitPreferenceValue(preferences: Preferences) {
        val selectedModelObj = preferences[PreferenceKeys.selectedModelKey]

        // The stored value is emitted as is, and null is emitted when the key is missing.
        downstream.emit(selectedModelObj)
    }

    private suspend fun emitIfCropState(audioEditState: AudioEditState) {
        // The whole edit state is emitted only while its crop state is an ActiveCropState, and
        // every other state is dropped.
        var isCropState = audioEditState.cropState is ActiveCropState
        if (isCropState) {
            downstream.emit(audioEditState)
        }
    }
}
