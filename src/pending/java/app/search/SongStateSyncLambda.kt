package app.search

import app.playback.MediaRemixability

internal class SongStateSyncLambda(
    private val owner: ExploreSearchViewModel,
) : suspend (MediaRemixability) -> Unit {
    override suspend fun invoke(update: MediaRemixability) {
        val currentSong =
            owner.state.value.songResults.songs
                .firstOrNull { it.id == update.clipId }

        // Reducing only when the flag differs avoids emitting an identical state; unknown clip ids
        // are ignored.
        if (currentSong != null && currentSong.canRemix != update.canRemix) {
            owner.reduce(SongStateMapper(currentSong, update, 0))
        }
    }
}
