package app.comments

/**
 * What a comment thread belongs to: a song (clip) or a video hook. It picks the comment service.
 */
enum class CommentEntityType {
    Clip,
    Hook,
}
