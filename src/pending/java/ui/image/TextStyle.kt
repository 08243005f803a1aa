/*
 * Holds a fixed set of styling values: a title, an item list with a count, optional leading and
 * trailing content, and numeric sizes, alignment and weight. Equality and hashing both cover all
 * fourteen constructor fields, so two instances built from the same values are equal and hash
 * alike.
 */
package ui.image

import com.revenuecat.purchases.ui.revenuecatui.components.a_2
import graphics.Content

class TextStyle(
    @JvmField
    val title: String,
    @JvmField
    val items: List<*>,
    @JvmField
    val count: Int,
    @JvmField
    val leading: Content?,
    @JvmField
    val spacing: Float,
    @JvmField
    val trailing: Content?,
    @JvmField
    val paddingStart: Float,
    @JvmField
    val paddingTop: Float,
    @JvmField
    val alignment: Int,
    @JvmField
    val weight: Int,
    @JvmField
    val elevation: Float,
    @JvmField
    val minWidth: Float,
    @JvmField
    val minHeight: Float,
    @JvmField
    val strokeWidth: Float
) : Disposable() {
    /**
     * The same reference is equal at once; otherwise only an object of exactly this class can
     * match, so subclasses and null give false. The thirteen other fields are compared first, then
     * items by List equality, element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        val same = this === other
        if (!same) {
            val clazz = other?.javaClass
            var fieldsEqual = true
            if (TextStyle::class.java == clazz) {
                val style = other as TextStyle
                if (this.title != style.title
                    || this.leading != style.leading
                    || this.spacing != style.spacing
                    || this.trailing != style.trailing
                    || this.paddingStart != style.paddingStart
                    || this.paddingTop != style.paddingTop
                    || this.alignment != style.alignment
                    || this.weight != style.weight
                    || this.elevation != style.elevation
                    || this.minWidth != style.minWidth
                    || this.minHeight != style.minHeight
                    || this.strokeWidth != style.strokeWidth
                    || this.count != style.count
                ) {
                    fieldsEqual = false
                }
                val equal = fieldsEqual && this.items == style.items
                return equal
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in a fixed order, starting with title, with 31 passed as the
        // multiplier at each step and null leading or trailing content adding 0; count is added
        // last with no further multiply. Reordering the steps changes every hash but not equality.
        val titleHash = this.title.hashCode() * 31
        val itemsHash = (this.items.hashCode() + titleHash) * 31
        val leadingHash = a_2.c((itemsHash + (this.leading?.hashCode() ?: 0)) * 31, spacing, 31)
        val trailingHash = a_2.c(
            a_2.c((leadingHash + (this.trailing?.hashCode() ?: 0)) * 31, paddingStart, 31),
            paddingTop,
            31
        )
        val alignmentHash = a_2.d(alignment, trailingHash, 31)
        val combined = a_2.c(
            a_2.c(
                a_2.c(
                    a_2.c(
                        a_2.d(weight, alignmentHash, 31),
                        elevation,
                        31
                    ),
                    minWidth,
                    31
                ),
                minHeight,
                31
            ),
            strokeWidth,
            31
        )
        return count.hashCode() + combined
    }
}
