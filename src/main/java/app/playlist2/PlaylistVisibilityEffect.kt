/*
 * Flips a playlist between public and private on the server, then copies the new value into screen
 * state. The new value comes from the current state and goes to the reaction service; reduce runs
 * only when the response reports success. Any other exception is recorded in Crashlytics, while
 * cancellation is rethrown so the coroutine still stops.
 */
package app.playlist2

import com.calvazo.android.common_networking.remote.entities.PlaylistVisibilitySpec
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun playlistVisibilityEffect(state: PlaylistScreenState, screenCallbacks: PlaylistViewModel) {
    try {
        // A null isPublic counts as not public, so both null and false send true.
        val isPublic = state.isPublic != true
        // isPublic — вычисляет инверсию видимости плейлиста (публичный ↔ приватный).
        
        val reactionService: PlaylistReactionService = screenCallbacks.playlistReactionService
        val playlistId = screenCallbacks.playlistId ?: ""
        val visibilitySpec = PlaylistVisibilitySpec(isPublic = isPublic)

        val setVisibilityResult = reactionService.setVisibility(
            id = playlistId,
            spec = visibilitySpec
        )

        if (setVisibilityResult.isSuccessful) {
            // Update local state
            screenCallbacks.reduce { it.copy(isPublic = isPublic) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
