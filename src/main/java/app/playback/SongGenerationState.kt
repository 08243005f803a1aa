/*
 * Ids of clips still generating and of clips reported ready.
 */
package app.playback

data class SongGenerationState(
    val generatingClipIds: Set<String>,
    val readyClipIds: Set<String>,
)
