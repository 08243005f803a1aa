/*
 * Keeps the latest converted window layout and sends each new layout to every registered listener,
 * with all of this done under one lock.
 */
package app.windowlayout

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.reflection.Consumer2
import consumers.ValueListener
import core.dispatch.WindowLayoutInfo2
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutCollector(@JvmField val context: Context) : ValueListener, Consumer2<Any?> {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val listeners = LinkedHashSet<ValueListener>()

    @JvmField
    var lastLayoutInfo: WindowLayoutInfo2? = null

    fun addListener(listener: ValueListener) {
        // Replaying the last layout and adding the listener under the same lock gives a new
        // listener the current value once, with no missed update in between.
        lock.withLock {
            lastLayoutInfo?.let(listener::accept)
            listeners.add(listener)
        }
    }

    override fun accept(value: Any?) {
        val layoutInfo = value as WindowLayoutInfo
        // Conversion, caching and notification all run while the lock is held.
        lock.withLock {
            val computed = WindowLayoutConverter.computeWindowLayout(context, layoutInfo)
            lastLayoutInfo = computed
            listeners.forEach { it.accept(computed) }
        }
    }
}
