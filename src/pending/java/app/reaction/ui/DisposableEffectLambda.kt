/*
 * Builds DisposableEffect bodies that attach a listener bound to a Boolean state to an ExoPlayer
 * and remove that same listener instance on dispose. The three differ only in the listener class.
 * Each run of the effect creates a fresh listener.
 */
package app.reaction.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.video.PlayerEventsObserver
import app.video.PlayerStateObserver

/**
 * This listener receives only the state, not the player.
 */
internal fun playerStateEffect(
    player: ExoPlayer,
    state: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val listener = PlayerStateListener(state)
    player.addListener(listener)
    onDispose { player.removeListener(listener) }
}

internal fun playerStateObserverEffect(
    player: ExoPlayer,
    state: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val listener = PlayerStateObserver(state, player)
    player.addListener(listener)
    onDispose { player.removeListener(listener) }
}

internal fun playerEventsObserverEffect(
    player: ExoPlayer,
    state: MutableState<Boolean>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val listener = PlayerEventsObserver(state, player)
    player.addListener(listener)
    onDispose { player.removeListener(listener) }
}
