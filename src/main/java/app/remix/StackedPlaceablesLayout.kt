/*
 * Places up to two optional children at x = 0 inside a layout of the given height, and gives the
 * second child the float as its z-index.
 */
package app.remix

import androidx.compose.ui.layout.Placeable

class StackedPlaceablesLayout(private val `$base$containedSkill`: Placeable?, private val `$linkedMetadata`: Int, private val `$linkedRecording`: Placeable?, private val `$verticalOffset`: Float) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(p1: Placeable.PlacementScope) {
    val placementScope = p1
    val first = `$base$containedSkill`
    // both children are centered vertically in the layout height
    if(first != null) {
      // Integer division: a height of 40 and a child of 30 give y = 5, while a child taller than
      // the height gets a negative y.
      with(placementScope) { first.place(0, (`$linkedMetadata` - first.height) / 2) }
    }
    val second = `$linkedRecording`
    if(second != null) {
      with(placementScope) { second.place(0, (`$linkedMetadata` - second.height) / 2, `$verticalOffset`) }
    }
  }
}
