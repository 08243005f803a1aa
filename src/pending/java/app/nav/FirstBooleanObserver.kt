/*
 * Collects firstFlag with a kind 0 BooleanFlowCollector.
 */
package app.nav

class FirstBooleanObserver(
    private val viewModel: HomeViewModel,
    private val onTrue: () -> Unit
) {
    suspend fun observe() {
        viewModel.firstFlag.collect(
            BooleanFlowCollector(onTrue, viewModel, kind = 0)
        )
    }
}
