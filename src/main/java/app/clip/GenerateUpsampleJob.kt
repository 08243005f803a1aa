/*
 * Starts an upsample generation for one clip: it calls the captcha check, submits a
 * GenUpsampleSpec, and on a successful response registers the returned clip ids as generating and
 * starts PollStatusJob. Other exceptions are recorded to Crashlytics and tracked as generation
 * failures.
 */
package app.clip

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSpec
import httperrors.readErrorResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Same-package top-level helper for SongActionsViewModel.
internal class GenerateUpsampleJob(
    private val viewModel: SongActionsViewModel,
    private val clipId: String,
    private val clipPrompt: String,
) {
    /**
     * Every exception except cancellation is caught, so callers never see a failure from this job.
     */
    suspend operator fun invoke() {
        try {
            // The result of the captcha check is not used here.
            viewModel.captchaCheckService.checkCaptchaIsRequired(
                CheckCaptchaRequest(action = "generation"),
            )
            val generationSpec =
                GenUpsampleSpec(
                    clipId = clipId,
                    modelName = clipPrompt,
                )
            val response = viewModel.generateService.runUpsampleGeneration(generationSpec)

            // A response that is not successful is dropped: nothing is tracked and no ids are
            // added.
            if (response.isSuccessful) {
                val songResponse = response.body()
                // A missing body or clip list gives null, which orEmpty turns into an empty set;
                // duplicate ids collapse into one entry.
                val generatedSongIds = songResponse?.clips?.mapTo(mutableSetOf()) { it.id }
                viewModel.songGenerationStateManager.addGeneratingClipIds(generatedSongIds.orEmpty())
                // Launched rather than awaited, so invoke returns without waiting for the poll.
                viewModel.viewModelScope.launch {
                    PollStatusJob(viewModel).invoke()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being tracked as a
            // generation failure.
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            val analyticsManager = viewModel.analyticsManager
            if (e is HttpException) {
                // For HTTP errors the detail from the parsed error body is tracked, or an empty
                // string when that detail is null.
                val detail = e.readErrorResponse()?.detail
                analyticsManager.trackGenerationFailure(detail.orEmpty())
            } else {
                analyticsManager.trackGenerationFailure(e.message.orEmpty())
            }
        }
    }
}
