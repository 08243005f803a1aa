package media

/**
 * Kind of media a clip plays.
 */
enum class MediaType {
    AUDIO,
}
