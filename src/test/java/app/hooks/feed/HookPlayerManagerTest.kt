/*
 * Checks HookPlayerManager's play analytics and PlayCountManager's batching against the local
 * BackendServer. The first test wires a real player pool, a preload manager and both analytics
 * trackers to a Segment client. A plugin on that client records each track event's actionName. The
 * test then plays, stops and replays hooks to get three distinct action names, and checks that
 * counted plays reach the backend's view counts after release. The second test moves the paused
 * main looper's clock to show when PlayCountManager sends its counts.
 */
package app.hooks.feed

import com.calvazo.android.ui.bottom_sheets.SheetRig
import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import app.di.PlayerSlotFactory
import app.flow.collect.HooksRepository
import app.playback2.PlayerPool
import app.player.SimplePlayerProvider
import app.session.config.SessionConfigRepository
import app.time.Clock
import arrow.core.Either
import audio2.VolumeLevelReader
import backend.BackendServer
import backend.Hook0
import java.time.Duration
import com.calvazo.android.ui.screens.hooks.HooksRig
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import preload.HooksFeedPreloadManager
import preload.HooksFeedPreloadStatusControl

@RunWith(RobolectricTestRunner::class)
class HookPlayerManagerTest {
    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun feedPlaysAreReportedByHowTheyStartedAndTheirCountsAreSentOnRelease() {
        val context = RuntimeEnvironment.getApplication()
        val retrofit = HooksRig.retrofit()
        val repository = HooksRepository(HooksRig.module.provideHooksService(retrofit))
        val session = SessionConfigRepository(HooksRig.module.provideSessionConfigurationService(retrofit))
        runBlocking { session.fetchConfiguration() }
        // Hosts on a closed local port: nothing leaves this machine.
        val analytics = Analytics("test-key", context) {
            autoAddSegmentDestination = false
            apiHost = "127.0.0.1:9/v1"
            cdnHost = "127.0.0.1:9/v1"
        }
        // The analytics pipeline writes this list while await reads it; a copy-on-write list lets
        // the polling iterate a snapshot without concurrent-modification errors.
        val sent = CopyOnWriteArrayList<String>()
        analytics.add(object : EventPlugin {
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            // Records the actionName property of every track event and passes the event on
            // unchanged.
            override fun track(payload: TrackEvent): BaseEvent = payload.also { sent += it.properties["actionName"]!!.jsonPrimitive.content }
        })
        val scope = MainScope()
        val statusControl = HooksFeedPreloadStatusControl()
        // The same PlayCountManager instance is handed to the manager and is also called directly
        // further down.
        val playCounts = PlayCountManager(repository, scope)
        val manager = HookPlayerManager(
            PlayerPool(PlayerSlotFactory(Clock { 0L }), SimplePlayerProvider(context)),
            HooksFeedPreloadManager(DefaultPreloadManager.Builder(context, statusControl), statusControl), playCounts,
            HookAnalyticsTracker(scope, Dispatchers.IO, analytics, session, VolumeLevelReader(context)),
            ClipAnalyticsTracker(scope, Dispatchers.IO, analytics, session, VolumeLevelReader(context)),
        )
        // The trackers take the signed-in user from the session on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        val (first, second) = runBlocking { (repository.getFeed(0) as Either.Right).value.hooks }

        manager.onPlayRequested(HookPlayerState(first, 0))
        manager.stopHook(first.hookId, PlayReason.TabTapAway)
        manager.onPlayRequested(HookPlayerState(second, 1))
        manager.stopHook(second.hookId, PlayReason.SwipeAway)
        manager.onPlayRequested(HookPlayerState(first, 0))
        SheetRig.await({ sent.toList() }) { it.size == 3 }
        // Sorting makes the check independent of the order in which the trackers' IO coroutines
        // deliver events.
        assertEquals(listOf("play_hook", "play_new_hook", "tap_tab_play_hook"), sent.sorted())

        playCounts.onHookPlayed(first.hookId)
        playCounts.onHookPlayed(first.hookId)
        playCounts.onHookPlayed(second.hookId)
        manager.release()
        val hooks = BackendServer.state.hooks
        // await returns the value that met the predicate, so once the first hook's views are
        // positive they must equal 2. Both of its counted plays therefore arrive together, and the
        // second hook then has its single view.
        assertEquals(2, SheetRig.await({ hooks[first.hookId]!!.views }) { it > 0 })
        assertEquals(1, hooks[second.hookId]!!.views)
    }

    @Test
    fun playsAreSentTenSecondsAfterTheFirstOrAtOnceWhenTenHooksAreCounted() {
        val backend = BackendServer.state
        // Eleven hooks are created: one starts the timer, and ten more reach the count that is
        // sent at once.
        val hooks = (1..11).map { n -> Hook0(backend.id("hook"), backend.newClip(backend.me, "Played $n", "la", "pop", createdAt = backend.now() - 60_000)).also { backend.hooks[it.id] = it } }
        val playCounts = PlayCountManager(HooksRepository(HooksRig.module.provideHooksService(HooksRig.retrofit())), MainScope())
        val looper = shadowOf(Looper.getMainLooper())

        // One play starts the ten second timer (the main looper's clock only moves when told).
        playCounts.onHookPlayed(hooks[0].id)
        looper.idle()
        // idle runs the posted work, then idleFor moves the looper clock the full ten seconds so
        // the timer fires.
        looper.idleFor(Duration.ofSeconds(10))
        SheetRig.await({ hooks[0].views }) { it == 1 }

        // Ten distinct hooks are sent at once, with the clock standing still.
        hooks.drop(1).forEach { playCounts.onHookPlayed(it.id) }
        SheetRig.await({ hooks.drop(1).map { it.views } }) { it.all { views -> views == 1 } }

        // Playing one hook again within the ten seconds keeps the first timer: both plays are sent when it ends.
        playCounts.onHookPlayed(hooks[0].id)
        looper.idle()
        looper.idleFor(Duration.ofSeconds(6))
        playCounts.onHookPlayed(hooks[0].id)
        looper.idle()
        // The 6 and 4 seconds add up to ten seconds from the first replay, not from the second.
        // Both plays land in one send, so views go from 1 to 3.
        looper.idleFor(Duration.ofSeconds(4))
        SheetRig.await({ hooks[0].views }) { it == 3 }
    }
}
