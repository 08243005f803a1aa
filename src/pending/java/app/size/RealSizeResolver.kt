/*
 * Always resolves to the original size, whatever completion is passed in. Equality and hashing
 * depend only on that size.
 */
package app.size

import coroutine.Completion

class RealSizeResolver : EntryProvider {
    private val size = Size2.ORIGINAL
    
    override fun resolve(completion: Completion): Any? = size
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Since every instance holds ORIGINAL, any two RealSizeResolver instances compare equal.
        return other is RealSizeResolver && size == other.size
    }
    
    override fun hashCode(): Int = size.hashCode()
    
    override fun toString() = "RealSizeResolver(size=$size)"
}
