/*
 * Wraps a suspend lambda as a PointerInputEventHandler, with equality and hashing based on the
 * wrapped function, so two adapters around the same function compare equal.
 */
package app.ui.touch

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.FunctionAdapter

class PointerHandlerAdapter(val function: suspend PointerPosition.() -> Unit) :
    PointerInputEventHandler, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any handler that is also a FunctionAdapter is compared by its function delegate, not by
        // identity.
        return if ((other is PointerInputEventHandler) && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override suspend fun PointerPosition.invoke() = function(this)
}
