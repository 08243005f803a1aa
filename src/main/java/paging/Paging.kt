package paging

/**
 * The list with a loaded page appended; items whose key is already listed are left out.
 */
fun <T, K> List<T>.addNewPage(newPageItems: List<T>, key: (T) -> K): List<T> {
    val keys = mapTo(HashSet(), key)
    return this + newPageItems.filter { keys.add(key(it)) }
}
