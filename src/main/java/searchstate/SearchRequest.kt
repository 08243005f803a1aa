package searchstate

/**
 * One page of results asked for a query in a category: [limit] results starting at [offset].
 */
data class SearchRequest(
    val query: String,
    val category: SearchCategory,
    val offset: Int = 0,
    val limit: Int = 20,
) {
    val endIndex: Int
        get() = offset + limit

    /**
     * True when both ask for the same query in the same category, so this one only pages on.
     */
    fun matches(other: SearchRequest?): Boolean =
        other != null && query == other.query && category == other.category
}
