/*
 * List iterator over either an array buffer (kind 0) or one element (kind 1), tracking its
 * position in the inherited b.
 */
package app.vector

import g1.a_2
import java.util.NoSuchElementException

class VectorIterator : a_2<Any?> {
    private val buffer: Any?
    private val kind: Int

    private constructor(index: Int, size: Int, kind: Int, buffer: Any?): super(index, size, 1) {
        this.kind = kind
        this.buffer = buffer
    }

    constructor(index: Int, size: Int, buffer: Array<Any?>): this(index, size, 0, buffer)

    constructor(element: Any?, index: Int) : this(index, 1, 1, element)

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return when (kind) {
            0 -> (buffer as Array<Any?>)[b++]
            else -> {
                // A single element keeps b at 0 or 1 and returns the same value each step.
                b++
                buffer
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return when (kind) {
            // Decrements before reading, so previous after next returns the same element.
            0 -> (buffer as Array<Any?>)[--b]
            else -> {
                b--
                buffer
            }
        }
    }
}
