package app.prefs.store

import kotlin.coroutines.CoroutineContext

class NestedUpdateGuard(
    private val parent: NestedUpdateGuard?,
    private val instance: SongActionListener,
) : CoroutineContext.Element {

    /**
     * Using FileLockKey as the key means a context holds at most one guard, and nested guards
     * reach outer ones through parent.
     */
    override val key: CoroutineContext.Key<*>
        get() = FileLockKey

    // Walks up the chain of enclosing updates and fails if the same store is already being updated.
    fun checkNotNested(candidate: SongActionListener) {
        // This is an identity check, so a different instance passes even if it is equal.
        check(instance !== candidate) {
            "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
        }
        // The recursion stops at the outermost guard, whose parent is null.
        parent?.checkNotNested(candidate)
    }
}
