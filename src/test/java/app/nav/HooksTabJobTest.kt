package app.nav

import android.Manifest
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.AppComponent
import app.start.AppTestRunner
import app.di.ServiceModule
import app.di.ServiceScope
import androidx.media3.common.Player
import backend.BackendServer
import com.statsig.androidsdk.Statsig
import com.calvazo.android.MainActivity
import com.calvazo.android.app.CalvazoApp
import com.calvazo.android.ui.bottom_sheets.SheetRig
import app.ui.results.SongSelectArgs
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import com.calvazo.android.ui.screens.hooks.home.HooksHomeBottomSheetState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeEvent
import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import identifiers.Id
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ScreenDriver

@RunWith(AppTestRunner::class)
class HooksTabJobTest {
    companion object {
        // Started before the app, whose clients take the backend's URL when they are built.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun theHooksTabRouteShowsTheBackendsHooksAndItsLikeButtonReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        // The playback service as the platform lists and binds it (the graph's media controller connects).
        val playback = SheetRig.bindPlayback(app)
        try {
            val component = app.generatedComponent() as AppComponent
            // Where the create requests land; only the route is checked.
            val (_, activity) = openHooksTab(app) { composable<NavDestination.Create.CreateNavGraphDestination> { } }
            val screen = ScreenDriver(activity, File("target"))
            // A first visit shows the hooks onboarding over the feed.
            screen.waitFor("Got it", 30_000)
            screen.tap("Got it")
            val first = BackendServer.state.hooks.values.first()
            screen.waitFor(first.clip.title, 30_000)

            screen.tap("Like")
            SheetRig.await({ BackendServer.state.hooks.getValue(first.id).liked }) { it }
            screen.waitFor("Liked", 30_000)

            // Share: a target picked in the sheet gets a link made by the backend; the share is then counted on the hook.
            tapInAnyWindow("Share")
            tapInAnyWindow("Copy")
            SheetRig.await({ BackendServer.state.hooks.getValue(first.id).shares }) { it == 1 }
            // More -> the song: the clip player sheet shows the hook's song.
            tapInAnyWindow("More")
            tapInAnyWindow("Go to song")
            SheetRig.await({ textsInAnyWindow() }) { "Play" in it || "Pause" in it }
            // Beside the elapsed time, the song's length (the stand-in's songs are two minutes).
            SheetRig.await({ textsInAnyWindow() }) { texts -> texts.any { it.endsWith("/ 02:00") } }
            // The sheet plays the hook's song on the clip session's player.
            val player = component.clipSessionProvider.get().sharedPlayer.getOrCreatePlayer().player
            SheetRig.await({ player.currentMediaItem?.mediaId }) { it == first.clip.id }
            // The sheet's scrub seeks the song's player on (up to the song's end: the stand-in's songs are short).
            val seeks = mutableListOf<Long>()
            player.addListener(object : Player.Listener {
                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    // Forward: on from where it was, or to the end when the song has played out.
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += if (newPosition.positionMs >= minOf(oldPosition.positionMs, player.duration - 1)) 0L else -1L
                }
            })
            tapInAnyWindow("Forward 10 seconds")
            SheetRig.await({ seeks.toList() }) { it == listOf(0L) }
            // The song's share (the sheet's own button, drawn after the feed's) makes a link for the song.
            tapInAnyWindow("Share", last = true)
            tapInAnyWindow("Copy")
            SheetRig.await({ BackendServer.state.shortcodes.values.toList() }) { ("song" to first.clip.id) in it }
            // Comments: the hook's comment sheet opens over the feed.
            tapInAnyWindow("Comments")
            SheetRig.await({ textsInAnyWindow() }) { "No comments yet" in it }
            // The song's actions: reusing its prompt opens create with the song's prompt.
            tapInAnyWindow("More", last = true)
            tapInAnyWindow("Reuse prompt")
            SheetRig.await({ nav.currentBackStackEntry?.takeIf { it.destination.hasRoute<NavDestination.Create.CreateNavGraphDestination>() } }) { it != null }
        } finally {
            playback.destroy()
        }
    }

    /** The hook page (under the carousel, which mutes it): unmute, the creator's follow, the caption, the lyrics; more -> not interested moves on, report confirms. */
    @Test
    fun theHookPageUnmutesFollowsAndExpandsItsCaptionAndTheMoreMenuConfirms() {
        Statsig.overrideConfig("android-hooks", mapOf("feed_type" to "carousel"))
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(app)
        try {
            val (hooks) = openHooksTab(app)
            tapInAnyWindow("Got it")
            val feed = hooks.hooksFeedController
            val first = SheetRig.await({ feed.state.value.hooks }) { it.size > 1 }.first()
            val lines = SheetRig.await({ feed.state.value.hooks.first().lyrics }) { it != null }!!.lines.map { it.text.trim() }
            assertEquals("A song for the feed", lines.last())
            // The page's overlay shows the lyric line sung at its player's position.
            SheetRig.await({ textsInAnyWindow() }) { texts -> lines.any { it in texts } }
            SheetRig.await({ feed.state.value.isFeedMuted }) { it }
            tapInAnyWindow("Unmute")
            SheetRig.await({ feed.state.value.isFeedMuted }) { !it }
            tapInAnyWindow("Follow")
            SheetRig.await({ (BackendServer.state.me.handle to first.creator.handle!!.handle) in BackendServer.state.follows }) { it }
            tapInAnyWindow(first.caption)
            SheetRig.await({ feed.state.value.captionExpandedHookId }) { it == first.hookId }
            tapInAnyWindow("More")
            tapInAnyWindow("Not interested")
            SheetRig.await({ textsInAnyWindow() }) { "Got it, you'll see fewer hooks like this" in it }
            SheetRig.await({ feed.state.value.currentIndex }) { it == 1 }
            tapInAnyWindow("More")
            tapInAnyWindow("Report")
            SheetRig.await({ textsInAnyWindow() }) { "Thanks, the hook was reported" in it }
        } finally {
            Statsig.removeConfigOverride("android-hooks")
            playback.destroy()
        }
    }

    /** Hook creation's first step: create -> the song select sheet lists the user's songs; the picked song's bar opens the camera. */
    @Test
    fun createPicksASongInTheSongSelectSheetAndOpensTheCamera() {
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(app)
        try {
            val backend = BackendServer.state
            val song = backend.newClip(backend.me, "Hook me up", "la", "pop", createdAt = backend.now() - 60_000)
            // More than a page (20) of the user's songs, older than the one picked.
            repeat(21) { backend.newClip(backend.me, "Old song $it", "la", "pop", createdAt = backend.now() - 3_600_000 - it) }
            // Another's songs for the other tabs: one public, one the user liked.
            val ada = backend.users.first { it.handle == "ada" }
            backend.newClip(ada, "Open tune", "la", "pop", createdAt = backend.now() - 60_000).isPublic = true
            backend.newClip(ada, "Loved tune", "la", "pop", createdAt = backend.now() - 60_000).reaction = "L"
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val (hooks) = openHooksTab(app) { composable<NavDestination.LoggedInNav.HooksCreateDestination>(content = navhost.NavHostSingletons.hooksCreate) }
            // The hooks home's create action (its carousel's create shortcut sends the same event).
            hooks.dispatch(HooksHomeEvent.OnCreateClick)
            SheetRig.await({ textsInAnyWindow() }) { "Recent" in it && song.title in it }
            // The list's end asks for the next page: the older songs come in.
            val select = (hooks.state.value.bottomSheetState as HooksHomeBottomSheetState.CreateSongSelect).controller
            scrollListTo(19)
            SheetRig.await({ select.state.value.resultsCache.resultsFor(SongSelectArgs.Recent).items.size }) { it > 20 }
            scrollListTo(0)
            // A tab's tap pages to its list.
            tapInAnyWindow("Public")
            SheetRig.await({ textsInAnyWindow() }) { "Open tune" in it }
            tapInAnyWindow("Liked")
            SheetRig.await({ textsInAnyWindow() }) { "Loved tune" in it }
            tapInAnyWindow("Recent")
            SheetRig.await({ textsInAnyWindow() }) { song.title in it }
            // A row records the choice; the picked song's bar below the lists goes on to the camera.
            tapInAnyWindow(song.title)
            SheetRig.await({ textsInAnyWindow().count { it == song.title } }) { it == 2 }
            tapInAnyWindow(song.title, last = true)
            SheetRig.await({ textsInAnyWindow() }) { "Record your hook" in it }
        } finally {
            playback.destroy()
        }
    }

    /** The hooks feed in the carousel layout: the carousel mutes the feed while expanded; swiping the feed on unmutes it; a re-tap at the top expands it again. */
    @Test
    fun theCarouselLayoutMutesTheFeedWhileTheCarouselIsExpanded() {
        Statsig.overrideConfig("android-hooks", mapOf("feed_type" to "carousel"))
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val playback = SheetRig.bindPlayback(app)
        try {
            val (hooks) = openHooksTab(app)
            tapInAnyWindow("Got it")
            val feed = hooks.hooksFeedController
            SheetRig.await({ feed.state.value.hooks.size }) { it > 1 }
            SheetRig.await({ feed.state.value.isFeedMuted }) { it }
            // The focused hook plays on a pooled player, silent while muted; its listener takes the play.
            val (first, second) = feed.state.value.hooks
            val players = feed.playerManager
            val views = BackendServer.state.hooks.getValue(second.hookId).views
            SheetRig.await({ feed.playing(first.hookId) }) { it == (true to 0f) }
            SheetRig.await({ players.pendingHook.get() }) { it == Id(first.hookId) }
            val session = players.hookAnalyticsManager.currentHookSessionId()
            // The feed's pager moves on a page: the carousel goes away and the feed plays with sound.
            scrollListTo(1)
            SheetRig.await({ feed.state.value.isFeedMuted }) { !it }
            SheetRig.await({ feed.playing(second.hookId) }) { it == (true to 1f) }
            // Scrolling down to a hook opens a new hook session.
            SheetRig.await({ players.hookAnalyticsManager.currentHookSessionId() }) { it != session && players.pendingHook.get() == Id(second.hookId) }
            // The tab's re-tap reloads to the top; one more at the top expands the carousel, which mutes.
            hooks.dispatch(HooksHomeEvent.NavReTapped)
            SheetRig.await({ feed.state.value.currentIndex }) { it == 0 }
            hooks.dispatch(HooksHomeEvent.NavReTapped)
            SheetRig.await({ feed.state.value.isFeedMuted }) { it }
            // The plays are counted on the backend when the feed goes.
            feed.dispatch(HooksFeedEvent.OnDispose)
            SheetRig.await({ BackendServer.state.hooks.getValue(second.hookId).views }) { it > views }
        } finally {
            Statsig.removeConfigOverride("android-hooks")
            playback.destroy()
        }
    }

    private lateinit var nav: NavHostController

    /** Whether the hook's player plays, and its volume; the clock moves on, as the player's thread runs by it. */
    private fun HooksFeedViewModel.playing(hookId: String) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        .let { playerManager.hookEntries[Id(hookId)]?.player?.value?.run { isPlaying to volume } }

    /**
     * The hooks tab destination as the home tabs' graph (kind 4) registers it, with the tab's view models as the home
     * shell gets them (from the graph's view-model component), in the app's activity: the feed's sheets take their
     * view models from its Hilt graph. [routes] adds the destinations a test's requests land on.
     */
    private fun openHooksTab(app: CalvazoApp, routes: NavGraphBuilder.() -> Unit = {}): Pair<HooksHomeViewModel, MainActivity> {
        val component = app.generatedComponent() as AppComponent
        // Signed in: the feed's hook analytics go out under the user.
        runBlocking { component.sessionConfigRepositoryProvider.get().fetchConfiguration() }
        val viewModels = ServiceModule(component, ServiceScope(component), RetainedLifecycleImpl(), SavedStateHandle()).hiltViewModelMap
        val hooks = viewModels.getValue(HooksHomeViewModel::class.java).get() as HooksHomeViewModel
        val home = viewModels.getValue(HomeViewModel::class.java).get() as HomeViewModel
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            val hooksFeed = HookDestination(hooks, nav, nav, { _: Any?, _: Any? -> Unit }, home)
            NavHost(nav, startDestination = NavDestination.Home.HooksFeedScreenDestination) {
                composable<NavDestination.Home.HooksFeedScreenDestination> { hooksFeed.invoke(this, it, currentComposer, 0) }
                routes()
            }
        }
        return hooks to activity
    }

    /** Scrolls the first scrollable list on screen (the feed's pager, the song select list) to [index]. */
    private fun scrollListTo(index: Int) {
        val list = SheetRig.await({ nodesInAnyWindow().firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }) { it != null }!!
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    // Sheets have windows of their own, which the activity's decor view doesn't hold.
    private fun nodesInAnyWindow() = SheetRig.nodes(merged = false)

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun textsInAnyWindow() = nodesInAnyWindow().flatMap { it.labels() }

    private fun tapInAnyWindow(label: String, last: Boolean = false) {
        var node: SemanticsNode? = SheetRig.await({ nodesInAnyWindow().filter { label in it.labels() }.let { if (last) it.lastOrNull() else it.firstOrNull() } }) { it != null }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
