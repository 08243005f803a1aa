/*
 * Lambda with two bodies sharing one set of untyped fields, each body casting the fields to its
 * own types. In kind 0, index is the section index. The body adds a leading spacer, one
 * VideoCoverItem entry per section item typed by ItemContentType, and then a trailing spacer. In
 * the other kind, index is the total from which each placeable's a is subtracted to get the free
 * space for its cross-axis offset.
 */
package explore.ui

import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel
import app.names.PlaylistSection

// Kind 0 fills a lazy row with a section's items. Any other kind places a row's children:
// owner then holds the placeables, content the row alignment, onArtistClicked the measure
// scope and onPlaylistClicked the main-axis offsets.
class RowContentLambda(
    val index: Int,
    val kind: Int,
    val owner: Any,
    val content: Any,
    val onArtistClicked: Any,
    val onPlaylistClicked: Any,
) : (Any) -> Unit {

    override fun invoke(
        p1: Any,
    ) {
        when (kind) {
            0 -> {
                val scope = p1 as z0.d_2
                z0.d_2.o(scope, ExploreSingletons.leadingSpacer)
                val section = owner as PlaylistSection
                val items = section.items
                val size = items.size
                // The content type comes from ItemContentType over the same list, so entries can
                // be grouped by their type.
                val contentType = ItemContentType(items, 0)
                val viewModel = content as ExploreScreenViewModel
                @Suppress("UNCHECKED_CAST")
                val onArtistClicked = this.onArtistClicked as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onPlaylistClicked = this.onPlaylistClicked as (String) -> Unit
                val itemContent = VideoCoverItem(items, viewModel, index, section, onArtistClicked, onPlaylistClicked)
                // The count given is items.size, so every index the VideoCoverItem receives is a
                // valid position in items.
                scope.p(size, null, contentType, k1.d_2(itemContent, true, 2039820996))
                z0.d_2.o(scope, ExploreSingletons.trailingSpacer)
            }
            else -> {
                val placementScope = p1 as L1.r0_2
                @Suppress("UNCHECKED_CAST")
                val placeables = owner as Array<L1.s0_2?>
                var i = 0
                for (placeable in placeables) {
                    // Every array entry must be non-null, because a null one throws at the !!.
                    val parentData = placeable!!.B()
                    val rowData = parentData as? x0.p0_2
                    val layoutDirection = (onArtistClicked as L1.h0_2).layoutDirection
                    val alignment = content as x0.t_2
                    val crossAxisAlignment: x0.c_2? = rowData?.c
                    // A cross-axis alignment in the child's row data takes precedence; only
                    // children without one fall back to the row alignment's b. For example, index
                    // 100 and a 40 give a free space of 60.
                    val offset = if (crossAxisAlignment != null) {
                        crossAxisAlignment.d(index - placeable.a, layoutDirection)
                    } else {
                        val freeSpace = index - placeable.a
                        alignment.b.a(0, freeSpace, layoutDirection)
                    }
                    // i walks the offsets array in step with the placeables, so the array needs at
                    // least as many entries as there are placeables.
                    L1.r0_2.i(placementScope, placeable, offset, (onPlaylistClicked as IntArray)[i])
                    i++
                }
            }
        }
    }
}
