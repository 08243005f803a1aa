package app.lambdas

import L1.j_2
import kotlin.jvm.internal.Ref

/**
 * Asks [owner] about the interval currently held in [elementRef].
 */
class ItemVisibilityCheck(
    val owner: StatusSuspendLambdaUpload,
    val elementRef: Ref.ObjectRef<BoundsInterval>,
    val index: Int,
) : j_2 {
    override fun a(): Boolean {
        // Reads the ref on every call, so later reassignments of elementRef.element are seen.
        val ref = elementRef.element
        return owner.hasMoreContent(ref, index)
    }
}
