/*
 * Holds a composable content and calls it on invoke, and every caseIndex leads to that same call.
 */
package visibility

import androidx.compose.runtime.Composable

class AnimatedVisibilityContent(
    private val content: @Composable () -> Unit,
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> content()
            else -> content()
        }
    }
}
