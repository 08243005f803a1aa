/*
 * Runs the wrapped block when called and returns its result.
 */
package app.prefs.store

class LockedBlockContinuation(private val block: LazySlot) {

    suspend fun run(): Any? {
        return block.invoke()
    }
}
