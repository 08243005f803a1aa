package com.calvazo.android.app

import android.hardware.Sensor
import android.hardware.SensorManager
import app.di.AppComponent
import app.foreground.AppLifecycleTracker
import backend.BackendServer
import com.calvazo.android.media.PlaybackMediaLibraryService
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CalvazoAppTest {
    companion object {
        // The backend runs before the app starts, as in the start command: the app's clients take
        // its URL when they are built.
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
    fun startInjectsTheAppWideServicesFromOneGraph() = runBlocking {
        // Robolectric creates the manifest's Application and runs its onCreate.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val component = app.generatedComponent() as AppComponent
        assertSame(component.statsigManagerProvider.get(), app.statsigManager)
        assertSame(component.analyticsManagerProvider.get(), app.analyticsManager)
        assertSame(component.appLifecycleManagerProvider.get(), app.appLifecycleManager)
        assertSame(component.brazeManagerProvider.get(), app.brazeManager)
        assertTrue(app.workManagerConfiguration.workerFactory === app.workerFactory)

        // The graph's API client (environment base URL, interceptors, the app's Json) reaches the
        // backend: a generated song is listed in the library feed.
        val spec = GenParamsSpec(prompt = "rain", modelVersionName = "chirp-v3-5", title = "Rain",
            makeInstrumental = false, generationType = GenParamsSpec.GenerationType.TEXT)
        val ids = component.generateServiceProvider.get().generateApiRunGenerationV2(spec).body()!!.clips.map { it.id }
        val library = component.feedServiceProvider.get().getFeedV2(page = 0).first().body()!!
        assertEquals(ids.toSet(), library.clips.map { it.id }.toSet())
    }

    @Test
    fun playbackServiceTakesItsSessionFromTheAppGraph() {
        val component = (RuntimeEnvironment.getApplication() as CalvazoApp).generatedComponent() as AppComponent
        // Created as the system creates it: the service injects itself before building its session.
        val controller = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create()
        val service = controller.get()
        assertSame(component.mediaSessionHolderProvider.get(), service.mediaSessionHolder)
        assertTrue(service.mediaSessionHolder.session != null)
        controller.destroy()
    }

    @Test
    fun startAsksForTranslationsThatTheSplashWaitsOn() {
        // onCreate asked Lokalise for an update; the splash's view model reads this state.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        assertSame((app.generatedComponent() as AppComponent).l10nManagerProvider.get(), app.l10nManager)
        assertTrue(app.l10nManager.translationsState.value)
    }

    @Test
    fun aShakeIsReportedOnceTheAccelerometerIsWatched() {
        // Robolectric's device has no accelerometer at onCreate, so the app's manager is
        // started again the same way once one is added.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        app.shakeReportManager.init(application = app)

        val shakes = mutableListOf<Unit>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { app.shakeReportManager.shakeEvents.collect { shakes += it } }
        // Holding still reads gravity only; a shake reads well above 2.7 g.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        assertEquals(0, shakes.size)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 12f, 9.81f)).build())
        assertEquals(1, shakes.size)
        scope.cancel()
    }

    @Test
    fun startHandsTheAppLifecycleToAnalytics() {
        // onCreate starts the analytics tracker collecting the app's lifecycle state
        // (launch, background, foreground, close), the only collector at the start. What it sends
        // is in AnalyticsTrackerTest; Segment's queue is left out here, as it hands events to a
        // plugin added after the start only now and then.
        val app = RuntimeEnvironment.getApplication() as CalvazoApp
        val state = (app.appLifecycleManager as AppLifecycleTracker).state
        val deadline = System.currentTimeMillis() + 30_000
        // The tracker subscribes on the application scope, after onCreate returns.
        while (state.subscriptionCount.value == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(state.subscriptionCount.value > 0)
    }
}
