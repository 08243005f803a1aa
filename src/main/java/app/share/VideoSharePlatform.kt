package app.share

/**
 * Sharing the song as a generated video instead of a link.
 */
object VideoSharePlatform : SharePlatform2 {
    override fun toString(): String = "Video"
}
