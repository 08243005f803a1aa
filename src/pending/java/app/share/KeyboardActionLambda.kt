package app.share

/**
 * Keyboard action handler that calls t1.j_2.a first and then onAction; both variants keep that
 * order.
 */
class KeyboardActionLambda(
    @JvmField val focusManager: t1.j_2,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val variant: Int
) : Function1<G0.i0_2, Unit> {

    override fun invoke(scope: G0.i0_2) {
        when (variant) {
            0 -> {
                t1.j_2.a(focusManager)
                onAction.invoke()
            }
            else -> {
                t1.j_2.a(focusManager)
                onAction.invoke()
            }
        }
    }
}
