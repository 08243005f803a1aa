package app.share

/**
 * Keyboard action handler that only calls t1.j_2.a; both variant branches behave the same.
 */
class KeyboardFocusClearLambda(
    @JvmField val focusManager: t1.j_2,
    @JvmField val variant: Int
) : Function1<G0.i0_2, Unit> {

    override fun invoke(scope: G0.i0_2) {
        when (variant) {
            0 -> t1.j_2.a(focusManager)
            else -> t1.j_2.a(focusManager)
        }
    }
}
