package app.clip.hook

import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerUiState

/**
 * The clip player's position update: class ClipUiStateLambda of the first commit's
 * app/clip/hook/ClipUiStateLambda.kt (pending: its other lambdas are Compose's own internals),
 * moved here unchanged with its names resolved.
 *
 * Progress is clamped to 0..1, so a position past the reported duration still shows as full.
 */
internal class ClipProgressReducer(
    private val progress: Float,
    private val context: String,
) : (HookClipPlayerUiState) -> HookClipPlayerUiState {
    override fun invoke(state: HookClipPlayerUiState): HookClipPlayerUiState {
        return state.copy(
            progressPercentage = progress.coerceIn(0.0f, 1.0f),
            timestamp = context,
        )
    }
}
