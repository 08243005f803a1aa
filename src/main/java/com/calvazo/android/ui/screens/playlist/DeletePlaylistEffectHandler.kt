/*
 * Forwards the DeletePlaylist effect to the suspending callback given at construction.
 */
package com.calvazo.android.ui.screens.playlist

class DeletePlaylistEffectHandler(private val onEffect: suspend (PlaylistScreenEffect) -> Unit) {
    suspend operator fun invoke() {
        onEffect(PlaylistScreenEffect.DeletePlaylist)
    }
}
