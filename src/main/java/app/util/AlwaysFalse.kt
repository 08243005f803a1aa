package app.util

/**
 * Shared callback that always answers `false`.
 */
object AlwaysFalse : Function0<Boolean> {
    /**
     * Holds no state, so one instance serves every caller.
     */
    override fun invoke(): Boolean = false
}
