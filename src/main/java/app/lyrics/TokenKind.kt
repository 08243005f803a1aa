package app.lyrics

/**
 * What a lyric token holds: words, or the break between two lines.
 */
enum class TokenKind {
    Text,
    LineBreak,
}
