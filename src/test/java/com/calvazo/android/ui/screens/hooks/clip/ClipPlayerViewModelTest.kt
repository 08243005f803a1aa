/*
 * Plays the clip behind a hook from BackendServer's feed through ClipPlayerViewModel and checks
 * pause and resume, progress, likes and share links. The test wires the view model by hand: a
 * ClipSession around a real player with analytics trackers on a Segment client, a MediaStateHolder
 * on SheetRig's media, and reaction, clip and share-link repositories on one Retrofit client.
 * Every wait goes through SheetRig.await, which rereads its first lambda until the second accepts
 * the value. Results are checked both in the view model's state and in BackendServer.state.
 */
package com.calvazo.android.ui.screens.hooks.clip

import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker
import android.os.Looper
import app.flow.collect.HooksRepository
import app.hooks.feed.ClipSession
import app.playback.MediaStateHolder
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import app.reaction.ClipReactionRepository
import app.session.config.SessionConfigRepository
import app.share.CopyLinkTarget
import arrow.core.Either
import audio2.VolumeLevelReader
import backend.BackendServer
import clips.ClipsRepository
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import com.segment.analytics.kotlin.android.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharelink.ShareLinkRepository

@RunWith(AppTestRunner::class)
class ClipPlayerViewModelTest {
    @After
    fun tearDown() {
        // The sheet resources are released before the backend stops, after every test whether it
        // passed or failed.
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun theSongBehindAHookIsLikedAndSharedAsASongLink() {
        BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        val retrofit = HooksRig.retrofit()
        val module = HooksRig.module
        // Takes the first hook from the first page of the feed; the cast fails the test if the
        // repository returns a Left.
        val hook = runBlocking { (HooksRepository(module.provideHooksService(retrofit)).getFeed(0) as Either.Right).value.hooks.first() }
        val session = SessionConfigRepository(module.provideSessionConfigurationService(retrofit))
        // The Segment client adds no Segment destination and points its API and CDN hosts at a
        // loopback address.
        val analytics = Analytics("test-key", context) { autoAddSegmentDestination = false; apiHost = "127.0.0.1:9/v1"; cdnHost = "127.0.0.1:9/v1" }
        val scope = MainScope()
        val clipSession = ClipSession(PlayerHolder(SimplePlayerProvider(context)),
            ClipAnalyticsTracker(scope, Dispatchers.IO, analytics, session, VolumeLevelReader(context)),
            HookAnalyticsTracker(scope, Dispatchers.IO, analytics, session, VolumeLevelReader(context)))
        val metadata = MediaStateHolder(scope, SheetRig.media(retrofit))
        val clips = ClipsRepository().apply { clipsService = module.provideClipService(retrofit); genService = module.provideGenService(retrofit) }
        val viewModel = ClipPlayerViewModel(scope, hook, HooksRig.statsig(), HooksRig.storeFactory(), clipSession,
            ShareLinkRepository(module.provideShareLinkService(retrofit)),
            ClipReactionRepository(module.provideGenService(retrofit), metadata), clips, metadata)

        // Leaving the app pauses the playing song; coming back plays it again.
        viewModel.dispatch(HookClipPlayerEvent.StartPlayback)
        // The same player that ClipSession shares is read directly, so the playback checks follow
        // the player and not the view model's state.
        val player = clipSession.sharedPlayer.getOrCreatePlayer().player
        SheetRig.await({ player.playWhenReady }) { it }
        viewModel.dispatch(HookClipPlayerEvent.OnPause)
        SheetRig.await({ player.playWhenReady }) { !it }
        viewModel.dispatch(HookClipPlayerEvent.OnResume)
        SheetRig.await({ player.playWhenReady }) { it }
        // While it plays, the sheet's progress bar and elapsed time follow the player (the main
        // looper's clock only moves when told).
        SheetRig.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); viewModel.state.value }) {
            it.progressPercentage > 0f && it.timestamp != "0:00"
        }

        viewModel.dispatch(HookClipPlayerEvent.ToggleLike)
        // The backend stores the reaction as the letter L, and the view model's clip must then
        // show LIKE as well.
        SheetRig.await({ BackendServer.state.clips[hook.clip.id.value]?.reaction }) { it == "L" }
        assertEquals(app.reaction.Reaction2.LIKE, viewModel.state.value.clip.reaction)

        // The collector starts, and the looper is idled, before the share events are dispatched,
        // so it is already waiting when the ShareLink effect is sent.
        val effect = scope.async { viewModel.effects.first { it is HookClipPlayerEffect.ShareLink } as HookClipPlayerEffect.ShareLink }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.dispatch(HookClipPlayerEvent.ShowShare)
        viewModel.dispatch(HookClipPlayerEvent.StartShare(CopyLinkTarget.copyLink))
        // Waits until the async collector has finished, then awaits it only to read the effect it
        // already holds.
        val link = SheetRig.await({ effect.isCompleted }) { it }.let { runBlocking { effect.await() } }.link
        // Picking the target closes the share sheet.
        assertEquals(sheetstate.Hidden, viewModel.state.value.bottomSheetState)
        // The shortcode is the last path segment of the link's URL, and the backend must map it to
        // a song with this hook's clip id.
        assertEquals("song" to hook.clip.id.value, BackendServer.state.shortcodes[link.url.substringAfterLast('/')])
        viewModel.dismiss()
    }
}
