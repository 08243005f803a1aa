package mode

/**
 * The text create form's mode: a song description only, or lyrics, style and title.
 */
enum class CreateMode {
    Simple,
    Custom,
}
