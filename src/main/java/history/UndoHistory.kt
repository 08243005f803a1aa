package history

/**
 * Undo stack of values: current is the value at the cursor; push drops anything after the cursor
 * and appends, undo steps the cursor back one entry.
 */
class UndoHistory<T>(initial: T) {
    private val entries = mutableListOf(initial)
    private var index = 0

    val current: T
        get() = entries[index]

    val canUndo: Boolean
        get() = index > 0

    fun push(value: T) {
        while (entries.size > index + 1) entries.removeAt(entries.lastIndex)
        entries.add(value)
        index = entries.lastIndex
    }

    fun undo() {
        if (canUndo) index--
    }
}
