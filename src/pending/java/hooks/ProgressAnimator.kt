/*
 * A suspending callable that runs animateProgress on the given theme with a target of 1.0f.
 */
package hooks

import theme.AppTheme

class ProgressAnimator(private val store: AppTheme) {
    suspend operator fun invoke() {
        animateProgress(store, 1.0f)
    }
}
