/*
 * Places three layers during a SubcomposeLayout's placement pass. The top bar sits at the origin.
 * The content drops by the sheet state's current offset, rounded to whole pixels. The bottom slot
 * is subcomposed on the spot, measured with the stored constraints and placed at maxHeight minus
 * both paddings.
 */
package app.remix

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class FooterLayout(private val topBar: Placeable, private val sheetState: t0.s_2, private val content: Placeable, private val scope: SubcomposeMeasureScope, private val constraints: Constraints, private val maxHeight: Int, private val topPadding: Int, private val bottomPadding: Int, private val bottomContent: ComposableLambdaImpl, private val bottomOffset: Float) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(p1: Placeable.PlacementScope) {
    val placementScope = p1
    placementScope.place(topBar, 0, 0)
    val holder = sheetState
    // a NaN drag offset places the content at the top
    val offset = holder.f.j().let { if (it.isNaN()) null else it }
    placementScope.place(content, 0, (offset ?: 0f).roundToInt(), 0f)
    // Only the first measurable that the "bottom" slot emits is measured and placed.
    val bottomLayout = scope.subcompose("bottom", ComposableLambdaImpl(-1314811349, true, FooterContentLambda(bottomContent, bottomOffset, 0))).first()
    val child = bottomLayout
    // For example, maxHeight 800, topPadding 50 and bottomPadding 30 give y = 720.
    placementScope.place(child.measure(constraints), 0, maxHeight - topPadding - bottomPadding, 0f)
  }
}
