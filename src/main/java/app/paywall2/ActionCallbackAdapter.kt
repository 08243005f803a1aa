/*
 * Wraps a nullable no-argument action as a one-argument callback, with kind choosing how the
 * argument and result are handled.
 */
package app.paywall2

class ActionCallbackAdapter(private val action: Function0<Any?>?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0, 3, 9 -> return action!!()
            4, 5 -> {
                // Kinds 4 and 5 cast the argument to Boolean and run the action only when it is
                // true.
                if (any as Boolean) {
                    action!!()
                }
                return Unit
            }
            8 -> {
                action?.invoke()
                return Unit
            }
            else -> {
                action!!()
                return Unit
            }
        }
    }
}
