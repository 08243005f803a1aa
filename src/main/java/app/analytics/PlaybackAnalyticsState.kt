/*
 * Snapshot of song sessions and the playing clip, read into playback events.
 */
package app.analytics

data class PlaybackAnalyticsState(
    val songSessionId: String,
    val previousSongSessionId: String?,
    val playingClipId: String?,
    val playingClipIsOwned: Boolean?,
)
