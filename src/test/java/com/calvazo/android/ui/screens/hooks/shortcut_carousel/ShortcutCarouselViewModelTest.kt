/*
 * Checks that, with the android-hooks config set to the carousel feed type,
 * ShortcutCarouselViewModel loads its shortcut tabs from BackendServer and that tapping one emits
 * a redirect. The config override is set before the view model is built and removed in tearDown. A
 * playlist is created on the backend first, so it appears as the third tab. The effect is
 * collected before the tap is dispatched so it cannot be missed.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import com.calvazo.android.ui.bottom_sheets.SheetRig
import app.feed.FeedSettings
import app.flow.collect.HooksRepository
import app.hooks.Following
import app.hooks.Liked
import app.hooks.Playlist2
import backend.BackendServer
import app.session.config.SessionConfigRepository
import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import com.calvazo.android.ui.screens.hooks.HooksRig
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ShortcutCarouselViewModelTest {
    /**
     * A getter, so every read builds a new Retrofit client.
     */
    private val retrofit get() = HooksRig.retrofit()

    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        // The override would otherwise stay in Statsig and reach tests that run later in the same
        // process.
        Statsig.removeConfigOverride("android-hooks")
        BackendServer.stop()
    }

    private fun viewModel() = ShortcutCarouselViewModel(MainScope(), HooksRig.storeFactory(),
        HooksRepository(HooksRig.module.provideHooksService(retrofit)), FeedSettings(HooksRig.statsig()),
        SessionConfigRepository(HooksRig.module.provideSessionConfigurationService(retrofit)))

    @Test
    fun carouselFeedLoadsTheShortcutsAndATapOpensTheirScreen() {
        Statsig.overrideConfig("android-hooks", mapOf("feed_type" to "carousel"))
        // The playlist must exist before the view model is built, because the tabs are read when
        // the view model loads.
        runBlocking { HooksRig.module.providePlaylistService(retrofit).createPlaylist(PlaylistCreateSpec("Road trip")) }
        val viewModel = viewModel()

        val loaded = SheetRig.await({ viewModel.state.value }) { it is ShortcutCarouselState.Loaded } as ShortcutCarouselState.Loaded
        val tabs = loaded.carousel.tabs
        // The order is fixed: liked, then following, then one tab for each playlist.
        assertEquals(listOf(Liked::class, Following::class, Playlist2::class), tabs.map { it::class })
        assertEquals("Road trip", tabs[2].name)

        // UNDISPATCHED runs the coroutine up to its first suspension at once, so first() is
        // already collecting when the click is dispatched.
        val effect = MainScope().async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.dispatch(ShortcutCarouselEvent.OnShortcutClick(tabs[2]))
        SheetRig.await({ effect.isCompleted }) { it }
        assertEquals(ShortcutCarouselEffect.Redirect((tabs[2] as Playlist2).redirectUrl), effect.getCompleted())
    }
}
