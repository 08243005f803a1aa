/*
 * Sends a like reaction for the clip in the UI state, passing its current reaction and a feed
 * entry built from the hook. On failure the error is converted to a throwable and passed to
 * z1_2.w(), then the view model's state is reduced back to the captured snapshot. A success value
 * is read but not used.
 */
package app.clip.hook

import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState
import app.common.AppHelpers
import app.reaction.Reaction2
import app.text.ContentTextUtils

class LikeClipCoroutine(
    private val viewModel: ClipPlayerViewModel,
    private val state: HookClipPlayerUiState,
) {
    suspend fun run() {
        when (
            val result =
                viewModel.updateClipReactionUseCase.updateReaction(
                    clipId = state.clip.id,
                    currentlyReacted = state.clip.reaction,
                    reactionEntityType = Reaction2.LIKE,
                    feedEntry =
                        AppHelpers.toFeedEntry(
                            state.hook,
                        ),
                )
        ) {
            is Either.Left -> {
                z1_2.w().a(ContentTextUtils.toThrowable(result.value))
                // This replaces whatever state the view model now holds with the snapshot taken
                // when this object was created.
                viewModel.reduce { state }
            }

            is Either.Right -> {
                result.value
            }
        }
    }
}
