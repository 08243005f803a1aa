/*
 * Gives the cover player at an index a media item for the given URL, creating, preparing and
 * storing that player the first time the index is used.
 */
package app.player2

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

suspend fun preparePlayer(viewModel: VideoCoverViewModel, playerIndex: Int, url: String?, context: Context) {
    // A null URL leaves the player untouched.
    val videoUrl = url ?: return
    val stateFlow = viewModel.getPlayerState(playerIndex)
    var player = stateFlow.value

    if (player == null) {
        val builder = ExoPlayer.Builder(context)
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
        val cacheFactory = viewModel.cacheFactory
        // route media loading through the cache and drop factories built for the previous source
        mediaSourceFactory.setDataSourceFactory(cacheFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        val newPlayer = builder.build()

        newPlayer.prepare()
        // repeat the single media item
        newPlayer.repeatMode = Player.REPEAT_MODE_ONE
        newPlayer.addListener(PlayerErrorLogger())

        // Publishes the new player only if the slot is still empty; the local reference is used
        // either way.
        stateFlow.compareAndSet(null, newPlayer)
        player = newPlayer
    }

    val media = MediaItem.fromUri(Uri.parse(videoUrl))
    player.setMediaItem(media)
}
