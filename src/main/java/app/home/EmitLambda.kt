/*
 * Coroutine block that sends NavigateToHome through the view model's navEvents and ignores the
 * scope it receives.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

internal class EmitLambda(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navEvents.emit(NavigateToHome)
    }
}
