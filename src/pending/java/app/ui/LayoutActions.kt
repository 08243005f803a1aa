/*
 * Acts as one callable whose work is chosen by kind. Kinds 0 to 4 cast the input to LayoutScope,
 * place the held items and return Fe.H_2.a. Any other kind, negative ones included, casts the
 * input to LibraryScreenState and returns an updated copy. The element type of items therefore
 * depends on kind: MeasuredItem for 0, LayoutParams for 1 to 4, and whatever ListUtils.merge
 * accepts otherwise.
 */
package app.ui

import app.auth.flow.NavGraphLambdaFactory
import app.checks.Check
import app.songlist.SongListData
import app.ui.compose3.LayoutParams
import app.ui.compose3.LayoutScope
import app.util.ListUtils
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import m2.j_2

class LayoutActions(val items: ArrayList<Any?>, val kind: Int) : Ue.k {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = input as LayoutScope
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as MeasuredItem
                    // Int.MIN_VALUE marks an item whose position has not been set yet, so
                    // positioning must come before placing; Check.fail is reached for any such
                    // item.
                    if (item.position == Int.MIN_VALUE) {
                        Check.fail("position() should be called first")
                    }
                    val placeables = item.placeables
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as LayoutParams
                        // placeableOffsets holds two ints per placeable, so placeable 2 reads
                        // entries 4 and 5.
                        val offsetIndex = placeableIndex * 2
                        // Masking the second value with 0xFFFFFFFF stops a negative y from
                        // sign-extending over x: offsets 3 and -1 pack to 0x00000003FFFFFFFF.
                        val offsets = item.placeableOffsets
                        // Packs x into the high and y into the low 32 bits.
                        val offset = j_2.d(
                            (offsets[offsetIndex].toLong() shl 32) or (offsets[offsetIndex + 1].toLong() and 4294967295L),
                            item.baseOffset
                        )

                        if (item.placeAbsolute) {
                            LayoutScope.placeWithLayer(scope, placeable, offset)
                        } else {
                            LayoutScope.placeRelativeWithLayer(scope, placeable, offset)
                        }
                    }
                }
                Fe.H_2.a
            }

            1 -> {
                val scope = input as LayoutScope
                items.forEach { LayoutScope.placeRelative(scope, it as LayoutParams, 0, 0) }
                Fe.H_2.a
            }

            2 -> {
                val scope = input as LayoutScope
                items.forEach { LayoutScope.place(scope, it as LayoutParams, 0, 0) }
                Fe.H_2.a
            }

            3 -> {
                val scope = input as LayoutScope
                // Items form a row from left to right, each starting where the previous one's
                // width ends: widths 10 and 20 put them at x 0 and 10.
                var x = 0
                items.forEach {
                    val placeable = it as LayoutParams
                    LayoutScope.place(scope, placeable, x, 0)
                    x += placeable.width
                }
                Fe.H_2.a
            }

            4 -> {
                val scope = input as LayoutScope
                // Works like kind 3 but stacks items downward by height, for example heights 5 and
                // 8 give y 0 and 5.
                var y = 0
                items.forEach {
                    val placeable = it as LayoutParams
                    LayoutScope.place(scope, placeable, 0, y)
                    y += placeable.height
                }
                Fe.H_2.a
            }

            else -> {
                val state = input as LibraryScreenState
                val mySongsList: List<SongListData> = state.mySongsList
                val comparator = NavGraphLambdaFactory(15)

                // Clears isLoading and sets mySongsList to ListUtils.merge of the current list and
                // items under NavGraphLambdaFactory(15), copying every other field unchanged.
                state.copy(
                    isLoading = false,
                    mySongsList = ListUtils.merge(mySongsList, items, comparator)
                )
            }
        }
    }
}
