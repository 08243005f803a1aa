/*
 * Stores what a traversal or lookup hands it into the shared resultRef, with caseId choosing how:
 * case 0 gathers prefetch states into a list created on first use, and the other cases keep the
 * last node.
 */
package app.lambdas

import androidx.navigation.NavGraphNavigator
import kotlin.jvm.internal.Ref
import navgraph.NavNode
import node.TraversalAction

class RefSetterLambda(
    @JvmField val resultRef: Ref.ObjectRef<Any?>,
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Either way the node's subtree is skipped.
        0 -> {
            val node = p1 as PrefetchStateNode
            @Suppress("UNCHECKED_CAST")
            val currentList = resultRef.element as MutableList<Any?>?
            if (currentList != null) { currentList.add(node.prefetchState); TraversalAction.SkipSubtreeAndContinueTraversal }
            else { resultRef.element = ArrayList<Any?>().also { it.add(node.prefetchState) }; TraversalAction.SkipSubtreeAndContinueTraversal }
        }
        1 -> { resultRef.element = p1 as NavNode; Unit }
        2 -> NavGraphNavigator.c(resultRef, p1 as String)
        3 -> { resultRef.element = p1 as NavNode; Unit }
        else -> { resultRef.element = p1 as NavNode; Unit }
    }
}
