/*
 * Builds an ExoPlayer with every builder default, so there is no cache, no track limit and no
 * preloading.
 */
package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class SimplePlayerProvider(private val context: Context) : PlayerFactory {
    override fun create(): ExoPlayer = ExoPlayer.Builder(context).build()
}
