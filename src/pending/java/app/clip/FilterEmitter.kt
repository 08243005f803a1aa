package app.clip

import app.playback.MediaVisibility

/**
 * FilterEmitter — coroutine body.
 * Emits a [SongVisibilityChange] when the received item belongs to the
 * owner's current clip.
 */
class FilterEmitter(
    private val item: MediaVisibility,
    private val owner: SongActions,
) {
    suspend fun emit() {
        val clipId = item.clipId
        val currentClipId = owner.clipId
        // A null current clip never matches, so nothing is emitted before the owner has a clip.
        if (currentClipId != null && clipId == currentClipId) {
            val isPublic = item.isPublic
            owner.events.emit(SongVisibilityChange(isPublic))
        }
    }
}
