package app.callbacks

/** Data class for mention state */
data class MentionState(
    val start: Int,
    val end: Int,
    val handle: String,
    val displayName: String,
)
