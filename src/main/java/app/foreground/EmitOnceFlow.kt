package app.foreground

import app.compat.StateFlowHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits a single Unit value into the holder's shared flow.
 */
class EmitOnceFlow(private val source: StateFlowHolder<*>) {
    /**
     * Assumes source.flow is a MutableSharedFlow of Unit; any other type makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() =
        (source.flow as MutableSharedFlow<Unit>).emit(Unit)
}
