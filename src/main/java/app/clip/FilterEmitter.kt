package app.clip

import app.playback.MediaVisibility

/**
 * FilterEmitter — coroutine body.
 * Emits an [OnSongVisibilityChange] when the received item belongs to the
 * owner's current clip.
 */
class FilterEmitter(
    private val item: MediaVisibility,
    private val owner: SongActionsViewModel,
) {
    suspend fun emit() {
        val clipId = item.clipId.value
        val currentClipId = owner.clipId
        // A null current clip never matches, so nothing is emitted before the owner has a clip.
        if (currentClipId != null && clipId == currentClipId) {
            val isPublic = item.isPublic
            owner.events.emit(OnSongVisibilityChange(isPublic))
        }
    }
}
