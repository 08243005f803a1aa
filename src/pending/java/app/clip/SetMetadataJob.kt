/*
 * Sends a metadata update with the given public flag. When the call returns a Left, it converts
 * the CallError to a throwable, passes it to z1_2.w().a and writes the same flag into
 * hasSongSharing. A Right leaves the UI state untouched.
 */
package app.clip

import app.errors.toThrowable
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import kotlinx.coroutines.flow.update

// Same-package top-level helper for SongActionsViewModel.
internal class SetMetadataJob(
    private val viewModel: SongActionsViewModel,
    private val clipId: String,
    private val isPublic: Boolean,
) {
    suspend operator fun invoke() {
        val result = viewModel.genService.setMetadata(clipId, ClipMetadataSpec(isPublic = isPublic))
        if (result.isLeft()) {
            // This cast holds because isLeft was checked just above.
            val throwable = (result as Either.Left<CallError>).value.toThrowable()
            z1_2.w().a(throwable)
            // Roll back the optimistic toggle change.
            viewModel.uiState.update { state ->
                state.copy(hasSongSharing = isPublic)
            }
        }
    }
}
