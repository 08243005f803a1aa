/*
 * Every Collection method branches on mode and casts source to MutableStore or StoreParent. Both
 * fields are set once, in a constructor, so each instance stays in one mode. add, clear, remove,
 * removeAll and retainAll sit outside the Collection interface, so callers need the concrete type
 * to reach them. In mode 1 each of them throws UnsupportedOperationException.
 */
package app.ui.compose3

import collection.MutableStore
import collection.StoreDefaults
import collection.StoreFlowBuilder
import collection.StoreIterator
import collection.StoreIteratorImpl
import collection.StoreParent
import flow.FlowUtils

// Mode 0 owns a mutable store; mode 1 is a read-only view of a parent.
class MutableCollectionView : Collection<Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val source: Any?

    constructor() {
        mode = 0
        StoreDefaults.emptyMarker
        // Each instance creates its own store, so two instances built this way share no elements.
        source = MutableStore(6)
    }

    constructor(parent: StoreParent) {
        mode = 1
        // The parent is kept as given and queried on every call, so size, contents and iteration
        // reflect the parent's state at the time of the call.
        source = parent
    }

    override val size: Int
        get() =
            when (mode) {
                0 -> (source as MutableStore).size
                else -> (source as StoreParent).size
            }

    override fun isEmpty(): Boolean =
        when (mode) {
            0 -> (source as MutableStore).size == 0
            else -> (source as StoreParent).isEmpty()
        }

    override fun contains(`element`: Any?): Boolean =
        when (mode) {
            0 -> (source as MutableStore).contains(element)
            else -> (source as StoreParent).contains(element)
        }

    /**
     * Mode 0 stops at the first missing element; in both modes an empty argument returns true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        when (mode) {
            0 -> {
                for (element in elements) {
                    if (!(source as MutableStore).contains(element)) return false
                }
                return true
            }

            else -> return elements.all { (source as StoreParent).contains(it) }
        }
    }

    override fun iterator(): Iterator<Any?> =
        when (mode) {
            0 -> {
                val store: MutableStore = source as MutableStore
                val storeIterator = StoreIterator(store)
                StoreIteratorImpl(storeIterator)
            }

            else -> {
                // Mode 1 builds its iterator through FlowUtils.buildIterator from a
                // StoreFlowBuilder given this view, not from the parent's own iterator.
                FlowUtils.buildIterator(
                    StoreFlowBuilder(
                        this,
                        null,
                    ),
                )
            }
        }

    /**
     * Returns the store's own result, so a false from the store passes straight through.
     */
    fun add(`element`: Any?): Boolean =
        when (mode) {
            0 -> (source as MutableStore).add(element)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

    fun clear() {
        when (mode) {
            0 -> (source as MutableStore).clear()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    fun remove(`element`: Any?): Boolean =
        when (mode) {
            0 -> (source as MutableStore).remove(element)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

    fun removeAll(`elements`: Collection<Any?>): Boolean =
        when (mode) {
            0 -> (source as MutableStore).removeAll(elements)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

    fun retainAll(`elements`: Collection<Any?>): Boolean =
        when (mode) {
            0 -> (source as MutableStore).retainAll(elements)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
}
