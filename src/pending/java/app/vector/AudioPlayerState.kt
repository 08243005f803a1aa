/*
 * Base for persistent lists that builds iteration and membership on listIterator(index) and
 * indexOf, leaving element access and append to subclasses.
 */
package app.vector

import Ge.e_2
import flow.DialogSpec
import gf.a_2
import gf.b_2

/** Base class for persistent lists such as [PersistentVector]. */
public abstract class AudioPlayerState<E : Any> : b_2<E>, e_2<E>(0) {

    public final override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    public final override operator fun iterator(): Iterator<E> {
        return listIterator(0)
    }

    /**
     * Linear search through indexOf.
     */
    public final override operator fun contains(element: @UnsafeVariance E): Boolean {
        return indexOf(element) != -1
    }

    /**
     * Calls contains for each element, so it is true for an empty collection.
     */
    public final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        return elements.all { contains(it) }
    }

    public abstract fun append(element: DialogSpec): AudioPlayerState<E>

    public final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        a_2(this, fromIndex, toIndex)
}
