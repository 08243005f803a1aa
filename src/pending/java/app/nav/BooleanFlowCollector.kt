/*
 * Runs a callback when a flag flow emits true, then clears that same flag on the view model.
 */
package app.nav

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BooleanFlowCollector(
    private val onTrue: () -> Unit,
    private val viewModel: HomeViewModel,
    private val kind: Int // 0 = firstFlag, otherwise secondFlag
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // kind 0 clears firstFlag, and any other kind clears secondFlag. The callback runs first.
        when (kind) {
            0 -> if (value == true) {
                onTrue()
                // Setting the flag back to null lets a later true count as a change and be emitted
                // again.
                viewModel.firstFlag.update { null }
            }
            else -> if (value == true) {
                onTrue()
                viewModel.secondFlag.update { null }
            }
        }
    }
}
