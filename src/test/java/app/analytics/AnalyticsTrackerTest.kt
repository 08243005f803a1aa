package app.analytics

import app.core2.AnalyticsIdManagerImpl
import app.foreground.AppLifecycleTracker
import app.foreground.OnAppBackgrounded
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import app.statsig.StatsigManager
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.segment.analytics.kotlin.core.System as SegmentSystem
import kotlinx.serialization.json.jsonPrimitive
import app.statsig.FeatureGate
import com.statsig.androidsdk.Statsig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val sent = CopyOnWriteArrayList<TrackEvent>()
    private lateinit var analytics: Analytics
    @Volatile private var warmedUp = false

    @After
    fun clearGates() = Statsig.removeOverride(FeatureGate.NEW_LOGGING.gateName)

    private fun tracker(): AnalyticsTracker {
        val context = RuntimeEnvironment.getApplication()
        // Hosts on a closed local port: nothing leaves this machine.
        analytics = Analytics("test-key", context) {
            autoAddSegmentDestination = false
            apiHost = "127.0.0.1:9/v1"
            cdnHost = "127.0.0.1:9/v1"
        }
        analytics.add(object : EventPlugin {
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            override fun track(payload: TrackEvent): BaseEvent = payload.also {
                if (it.properties["context"]?.toString()?.contains("warm-up") == true) warmedUp = true else sent += it
            }
        })
        val statsig = StatsigManager(context, EnvironmentHolder(PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })))
        return AnalyticsTracker(CoroutineScope(Dispatchers.Default), analytics, AnalyticsIdManagerImpl(), statsig).also { tracker ->
            // In whole-suite runs a new Segment client now and then drops the first event it is handed:
            // the tests start once one warm-up event has come through.
            val deadline = System.currentTimeMillis() + 30000
            while (!warmedUp && System.currentTimeMillis() < deadline) {
                tracker.trackGenerationFailure("warm-up")
                repeat(40) { if (!warmedUp) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
            }
        }
    }

    /** The next event Segment was handed. */
    private fun next(): TrackEvent {
        val deadline = System.currentTimeMillis() + 30000
        var waits = 0
        // Segment's Android plugins run on the main thread, which this loop holds: let its queue run.
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            // Segment's StartupQueue holds an event sent just as the client starts running (its flag flips on
            // another thread between its check and its queueing) until running is announced again, as the
            // next settings check does: announce it.
            if (++waits % 20 == 0) runBlocking { analytics.store.dispatch(SegmentSystem.ToggleRunningAction(running = true), SegmentSystem::class) }
        }
        check(sent.isNotEmpty()) { "Segment was handed no event" }
        return sent.removeAt(0)
    }

    @Test
    fun generationFailureIsSentAsAnAppEventCarryingTheError() {
        tracker().trackGenerationFailure("out of credits")
        val event = next()
        assertEquals("App-Event", event.event)
        assertEquals("generation_failed", event.properties["actionName"]!!.jsonPrimitive.content)
        assertEquals("""{"error":"out of credits"}""", event.properties["context"]!!.jsonPrimitive.content)
    }

    @Test
    fun screenVisitsAreNamedByTheNewLoggingGate() {
        val tracker = tracker()
        // Off: one screen_visit action whose source names the screen (UNKNOWN when none).
        tracker.trackScreenVisit(null)
        val old = next()
        assertEquals("screen_visit", old.properties["actionName"]!!.jsonPrimitive.content)
        assertEquals("UNKNOWN", old.properties["source"]!!.jsonPrimitive.content)
        // On: the action is named for the screen; no screen sends nothing.
        Statsig.overrideGate(FeatureGate.NEW_LOGGING.gateName, true)
        tracker.trackScreenVisit(null)
        tracker.trackScreenVisit("home")
        assertEquals("home_viewed", next().properties["actionName"]!!.jsonPrimitive.content)
        assertEquals(0, sent.size)
    }

    @Test
    fun theLifecycleTheStartHandsOnIsSentFromItsLaunch() {
        // onApplicationStart sends the state the app's lifecycle starts in, then each change.
        val lifecycle = AppLifecycleTracker(CoroutineScope(Dispatchers.Default))
        tracker().onApplicationStart(lifecycle)
        assertEquals("app_launch", next().properties["actionName"]!!.jsonPrimitive.content)
        lifecycle.dispatchEvent(OnAppBackgrounded)
        assertEquals("app_background", next().properties["actionName"]!!.jsonPrimitive.content)
    }
}
