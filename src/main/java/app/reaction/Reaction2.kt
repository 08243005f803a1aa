package app.reaction

/**
 * The current user's reaction to a clip, as the app shows it.
 */
enum class Reaction2 {
    LIKE,
    DISLIKE,
}
