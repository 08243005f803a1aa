/*
 * Persistent vector of more than 32 elements. Full 32-slot leaves sit in a trie under root, the
 * last 1 to 32 elements sit in tail, and shift is the trie depth in 5-bit steps. append copies
 * rather than writes into shared arrays.
 */
package app.vector

import B.d_2
import O5.t_2
import flow.DialogSpec

@Suppress("UNCHECKED_CAST")
internal class PersistentVector<E : Any>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    size: Int,
    private val shift: Int
) : AudioPlayerState<E>() {
    private val rootSize: Int

    init {
        rootSize = size

        if (rootSize <= 32)
            throw IllegalArgumentException("Trie-based persistent vector should have at least 33 elements, got $rootSize")
    }

    /** Number of elements. */
    override fun b(): Int = rootSize

    /**
     * Counts the elements past the last multiple of 32 below size, always 1 to 32; e.g. size 33
     * gives 33 - 32 = 1 and size 64 gives 64 - 32 = 32.
     */
    private fun tailSize() = rootSize - ((rootSize - 1) and 0x1f.inv())

    override fun append(element: DialogSpec): AudioPlayerState<E> {
        val tailSize = tailSize()
        var shift = shift

        if (tailSize < 32) {
            val newTail = tail.copyOf(32)
            newTail[tailSize] = element
            return PersistentVector(root, newTail, rootSize + 1, shift)
        }

        val newTail = arrayOfNulls<Any>(32)
        newTail[0] = element

        // A trie at this shift holds 1 shl shift leaves; e.g. shift 5 holds 32, and at size 1056,
        // 1056 shr 5 = 33 exceeds 32, so a new root level takes the old root at slot 0.
        val newRoot = if ((rootSize shr 5) <= (1 shl shift)) {
            pushTail(shift, root, tail)
        } else {
            shift += 5
            pushTail(
                shift,
                arrayOfNulls<Any>(32).apply {
                    this[0] = root
                },
                tail
            )
        }

        return PersistentVector(newRoot, newTail, rootSize + 1, shift)
    }

    fun pushTail(level: Int, node: Array<Any?>?, tailNode: Array<Any?>): Array<Any?> {
        val v = t_2.v(rootSize - 1, level)
        val newNode = node?.copyOf(32) ?: arrayOfNulls(32)

        if (level == 5) {
            newNode[v] = tailNode
        } else {
            newNode[v] = pushTail(
                level - 5,
                newNode[v] as Array<Any?>?,
                tailNode
            )
        }

        return newNode
    }

    override fun get(index: Int): E {
        d_2.l(index, rootSize)

        // Indices from the tail's start offset onward are read from tail, not the trie.
        if (((rootSize - 1) and 0x1f.inv()) <= index) {
            return tail[index and 0x1f] as E
        }

        var node = root
        for (level in shift downTo 1 step 5)
            node = node[t_2.v(index, level)] as Array<Any?>

        return node[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        d_2.n(index, rootSize)
        val trieHeight = (shift / 5) + 1
        return TrieIterator(index, rootSize, trieHeight, root, tail)
    }
}
