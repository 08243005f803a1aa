package com.calvazo.android.media

import app.playback.MediaCallback
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaybackMediaLibraryServiceTest {
    @Test
    fun servesTheSharedPlayerAndKeepsItWhenDestroyed() {
        val context = RuntimeEnvironment.getApplication()
        val sharedPlayer = PlayerHolder(SimplePlayerProvider(context))
        val holder = MediaSessionHolder(MediaSessionFactory(context, sharedPlayer, MediaCallback()))
        val controller = Robolectric.buildService(PlaybackMediaLibraryService::class.java)
        controller.get().mediaSessionHolder = holder

        controller.create()
        val session = holder.session!!
        assertSame(sharedPlayer.getOrCreatePlayer(), session.player)

        controller.destroy()
        assertNull(holder.session)
        // The session is gone but the player it served still belongs to the holder.
        assertSame(session.player, sharedPlayer.getOrCreatePlayer())
        sharedPlayer.release()
    }
}
