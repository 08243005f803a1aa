/*
 * Collects the view model's effect stream with a ClipEffectHandler built from the constructor
 * arguments. collectLatest cancels handling of an effect when a newer one arrives, and run
 * suspends for as long as the flow stays active.
 */
package app.clip.hook

import android.content.Context
import com.calvazo.android.ui.screens.hooks.clip.ClipEffectHandler
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import O1.v0_2

class ClipPlaybackCoroutine(
    private val viewModel: ClipPlayerViewModel,
    private val audioManager: CoroutineScope,
    private val onEndOfQueue: (Any?) -> Boolean,
    private val onAppBackgrounded: (Any?) -> Unit,
    private val context: Context,
    private val playerStore: v0_2,
) {
    suspend fun run() {
        val handler = ClipEffectHandler(audioManager, onEndOfQueue, onAppBackgrounded, context, playerStore)
        viewModel.effects.collectLatest(handler)
    }
}
