/*
 * Collects secondFlag with a kind 1 BooleanFlowCollector.
 */
package app.nav

class SecondBooleanObserver(
    private val viewModel: HomeViewModel,
    private val onTrue: () -> Unit
) {
    suspend fun observe() {
        viewModel.secondFlag.collect(
            BooleanFlowCollector(onTrue, viewModel, kind = 1)
        )
    }
}
