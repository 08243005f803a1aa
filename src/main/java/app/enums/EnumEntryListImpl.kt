/*
 * Exposes an enum's constant array as a read-only, serializable list, using each constant's
 * ordinal for constant-time membership and index lookups.
 */
package app.enums

import java.io.Serializable

public class EnumEntryListImpl<E: Enum<E>>(
    val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        // Assumes entries[i] has ordinal i; the identity check returns -1 for any constant not
        // found at its ordinal.
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
