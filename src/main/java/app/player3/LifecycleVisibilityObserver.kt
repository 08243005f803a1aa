/*
 * Lifecycle observer that writes two Compose flags: pausing turns the color filter flag off and
 * resuming turns the play-button animation flag on, and neither callback resets the other flag.
 */
package app.player3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Handles lifecycle visibility events
class LifecycleVisibilityObserver(
    private val shouldAnimatePlayButton: MutableState<Boolean>,
    private val shouldApplyColorFilter: MutableState<Boolean>,
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        shouldApplyColorFilter.value = false
    }
    override fun onResume(owner: LifecycleOwner) {
        shouldAnimatePlayButton.value = true
    }
}
