package app.player2

import android.content.Context
import android.net.Uri
import B3.N_2
import B3.g_2
import L3.p_2
import X3.o_2

/**
 * Builds and caches one player per index on first use, then always sets the media item from url; a
 * null url does nothing.
 */
suspend fun preparePlayer(viewModel: VideoCoverViewModel, playerIndex: Int, url: String?, context: Context) {
    val videoUrl = url ?: return
    val stateFlow = viewModel.getPlayerState(playerIndex)
    var player = stateFlow.value

    if (player == null) {
        val builder = p_2(context)
        val mediaSourceFactory = o_2(context)
        val cacheFactory = viewModel.cacheFactory
        // route media loading through the cache and drop factories built for the previous source
        mediaSourceFactory.b = cacheFactory
        val loader = mediaSourceFactory.a
        // Per-source factory caches are cleared only when the data source factory really changes.
        if (cacheFactory !== loader.e) {
            loader.e = cacheFactory
            loader.c.clear()
            loader.d.clear()
        }
        builder.b(mediaSourceFactory)
        val newPlayer = builder.a()

        newPlayer.a()
        // repeat the single media item
        newPlayer.k(1)
        newPlayer.m.a(PlayerErrorLogger())

        // compareAndSet keeps any player stored meanwhile, but this call still uses the new one.
        stateFlow.compareAndSet(null, newPlayer)
        player = newPlayer
    }

    val media = N_2.b(Uri.parse(videoUrl))
    (player as g_2).T(media)
}
