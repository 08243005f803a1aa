/*
 * Pins a composable to one horizontal edge of its parent and centers it vertically. Edge 0 links
 * its start with a 4 dp margin. Any other value links its end with 16 dp. START and END are shared
 * instances.
 */
package app.layout.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class EdgeConstraint(private val edge: Int) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        when (edge) {
            0 -> {
                val parent = constrainAs.parent
                val start = constrainAs.start
                start.linkTo(parent.start, 4.dp)
                constrainAs.centerVerticallyTo(parent)
            }

            else -> {
                val parent = constrainAs.parent
                val end = constrainAs.end
                end.linkTo(parent.end, 16.dp)
                constrainAs.centerVerticallyTo(parent)
            }
        }
    }

    companion object {
        val START = EdgeConstraint(0)
        val END = EdgeConstraint(1)
    }
}
