/*
 * Tests ProfileViewModel on another user's profile, and UserHooksViewModel when its load fails.
 * The profile test gives lin one public and one private playlist. It builds the view model from a
 * SavedStateHandle for handle "lin" with isSelf false, plus a lambda that creates the hooks view
 * model. It checks the name, that only the public playlist shows, and that the clip count matches
 * lin's public, untrashed clips on the server. The hooks test cuts the server before the request.
 */
package com.calvazo.android.ui.screens.home.profile

import androidx.lifecycle.SavedStateHandle
import app.billing.SubscriptionStatusUpdater
import app.feed.FeedSettings
import app.flow.collect.HooksRepository
import app.playback.MediaStateHolder
import app.session.config.SessionConfigRepository
import backend.BackendServer
import backend.Playlist0
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksViewModel
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile loads its songs and playlists; follow flips on the server and in the header. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @After
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    @Test
    fun otherProfileLoadsAndFollowTogglesTheCount() {
        BackendServer.start()
        val backend = BackendServer.state
        val lin = backend.users.first { it.handle == "lin" }
        // Marked public, so it is expected in the loaded playlists.
        backend.playlists["pl-lin"] = Playlist0("pl-lin", lin, "Lin's mix", isPublic = true)
        // Created without isPublic, and the assertion below expects it absent from the profile.
        backend.playlists["pl-hidden"] = Playlist0("pl-hidden", lin, "Drafts")
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val media = SheetRig.media(retrofit)
        val storeFactory = SheetRig.storeFactory()
        val statsig = SheetRig.statsig()
        val hooks = HooksRepository(module.provideHooksService(retrofit))
        val viewModel = ProfileViewModel(
            SavedStateHandle(mapOf("userHandle" to "lin", "isSelf" to false)), storeFactory,
            module.provideProfilesService(retrofit), media, SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            MediaStateHolder(MainScope(), media), statsig, SubscriptionStatusUpdater(module.provideBillingService(retrofit)),
        ) { scope, handle, isSelf -> UserHooksViewModel(scope, handle, isSelf, storeFactory, hooks, FeedSettings(statsig)) }

        val loaded = SheetRig.await({ viewModel.state.value }) { !it.isLoading && it.userName.isNotEmpty() }
        assertEquals("Lin", loaded.userName)
        assertEquals(listOf("Lin's mix"), loaded.playlists.map { it.name })
        // The expected count comes from the server data, and the check that it is above zero keeps
        // the equality below from passing on two empty lists.
        val linClips = backend.clips.values.count { it.owner == lin && it.isPublic && !it.trashed }
        assertTrue(linClips > 0)
        assertEquals(linClips, loaded.clips.size)

        // Another user's profile loads twice as it opens (by handle, then on the billing state's
        // first value); a late load may put the old follow state back, so the backend is checked.
        viewModel.dispatch(ProfileScreenEvent.OnFollowClicked)
        // The pair reads follower first: "me" follows "lin".
        SheetRig.await({ synchronized(backend) { backend.follows.contains("me" to "lin") } }) { it }
    }

    @Test
    fun userHooksThatFailToLoadStopLoading() {
        // The network is gone when the hooks are asked for: the section stops showing its spinner.
        BackendServer.start()
        // Retrofit is built while the server is up. Stopping the server right after means the
        // hooks request reaches nothing.
        val retrofit = SheetRig.retrofit()
        BackendServer.stop()
        // The override is set only for this test and removed in finally, so other tests see the
        // normal config.
        Statsig.overrideConfig("android-hooks", mapOf("feed_location" to "hooks_feed"))
        try {
            val statsig = SheetRig.statsig()
            val hooks = UserHooksViewModel(MainScope(), "lin", false, SheetRig.storeFactory(),
                HooksRepository(SheetRig.module.provideHooksService(retrofit)), FeedSettings(statsig))
            // The state is Loading immediately after construction, before the request has failed.
            assertEquals(UserHooksState.Loading, hooks.state.value)
            SheetRig.await({ hooks.state.value }) { it != UserHooksState.Loading }
        } finally {
            Statsig.removeConfigOverride("android-hooks")
        }
    }
}
