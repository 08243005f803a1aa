/*
 * Sends a single HandleBack effect with true through the supplied effect callback.
 */
package com.calvazo.android.ui.screens.songdetails

internal class HandleBackEffectHandler(
    private val onEffect: suspend (SongDetailsEffect) -> Unit,
) {

    suspend operator fun invoke() {
        onEffect(SongDetailsEffect.HandleBack(true))
    }
}
