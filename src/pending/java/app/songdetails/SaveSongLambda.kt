/*
 * Builds a SongDetailsSaveAction from the save parameters and uses it to collect the view model's
 * effects flow. Each emitted effect is then handled by that action inside the launching coroutine.
 */
package app.songdetails

import X0.H2_2
import c1.d0_2
import com.calvazo.android.ui.screens.songdetails.SongDetailsSaveAction
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class SaveSongLambda(
    private val viewModel: SongDetailsViewModel,
    private val source: H2_2,
    private val songId: String,
    private val onComplete: () -> Unit,
    private val isPublic: Boolean,
    private val allowComments: Boolean,
    private val navigator: d0_2<*>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A new action is built on each invocation, and the receiver scope p1 is not used.
        val action = SongDetailsSaveAction(
            source = source,
            songId = songId,
            onComplete = onComplete,
            isPublic = isPublic,
            viewModel = viewModel,
            allowComments = allowComments,
            navigator = navigator
        )
        // Never returns: collects effects until the coroutine is cancelled.
        viewModel.effects.flow.collect(action)
    }
}
