/*
 * Builds the shared pieces the sheet tests wire their view models from: a Retrofit client on
 * BackendUrls.apiBaseUrl, a StatsigManager over a fresh preferences store, a StoreFactory whose
 * analytics do nothing, and a PlaybackController whose playback service is created and bound under
 * Robolectric. Each media call records its service, and release destroys all of them, so a test
 * that calls media must call release in its teardown. await and nodes both drive the Robolectric
 * main looper: await idles it and polls a value, while nodes lays out every window's Compose roots
 * before reading their semantics.
 */
package com.calvazo.android.ui.bottom_sheets

import android.content.ComponentName
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.media3.session.MediaLibraryService
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.CastPlayerHolder
import app.playback.MediaCallback
import app.playback.PlaybackController
import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.media.PlaybackMediaLibraryService
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * What the sheet and notification tests share: the services against the backend stand-in (started
 * by the test), the store factory and the app's media manager.
 */
object SheetRig {
    /**
     * One module is shared by every test; its provide methods take the Retrofit passed in, so each
     * service talks through the caller's own client.
     */
    val module = NetworkingServicesModule()

    /**
     * A new client per call. Retrofit tries call adapter factories in the order they are added, so
     * a return type the Flow factory accepts never reaches the Either factory. ignoreUnknownKeys
     * lets responses carry fields the app's models lack without failing to decode.
     */
    fun retrofit(): Retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addCallAdapterFactory(EitherCallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Each call gets its own store. The temp file only reserves a unique name and is deleted at
     * once, so the DataStore starts with no values and no two managers share state.
     */
    fun statsig() = StatsigManager(RuntimeEnvironment.getApplication(), EnvironmentHolder(PreferencesHolder(
        PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })))

    /**
     * A new factory per call, with NoAnalytics so tracking does nothing, and with a fresh
     * statsig().
     */
    fun storeFactory() = StoreFactory(NoAnalytics, statsig())

    /** The playback controller, bound to the playback service as Android binds it. */
    fun media(retrofit: Retrofit): PlaybackController {
        val context = RuntimeEnvironment.getApplication()
        val player = PlayerHolder(SimplePlayerProvider(context))
        // The service is built but not yet created, so mediaSessionHolder is already set when
        // create runs onCreate.
        val service = Robolectric.buildService(PlaybackMediaLibraryService::class.java)
        service.get().mediaSessionHolder = MediaSessionHolder(MediaSessionFactory(context, player, MediaCallback()))
        service.create()
        // The service is listed before binding, so release still destroys it if a later step
        // throws.
        services += service
        bindPlayback(context, service)
        // The controller and the media session share one PlayerHolder, so both act on the same
        // player.
        return PlaybackController(context, module.provideClipService(retrofit), module.providePlaylistService(retrofit),
            player, CastPlayerHolder(context, player), MainScope())
    }

    /**
     * Hands [service] to bindService for the playback service's component: Robolectric starts no
     * service on bindService, so the screen tests create it and bind it here, as Android would.
     */
    fun bindPlayback(
        context: Application,
        service: ServiceController<PlaybackMediaLibraryService> = Robolectric.buildService(PlaybackMediaLibraryService::class.java).create(),
    ): ServiceController<PlaybackMediaLibraryService> {
        val component = ComponentName(context, PlaybackMediaLibraryService::class.java)
        // Registering the component and a filter for MediaLibraryService.SERVICE_INTERFACE lets
        // intents for that action resolve to this service.
        shadowOf(context.packageManager).addServiceIfNotPresent(component)
        shadowOf(context.packageManager).addIntentFilterForService(component, IntentFilter(MediaLibraryService.SERVICE_INTERFACE))
        // Any bindService to this component gets the binder that the already-created service
        // returns for that action. A service made by the default argument is not added to
        // services, so release never destroys it and the caller owns it.
        shadowOf(context).setComponentNameAndServiceForBindService(component, service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        return service
    }

    /**
     * Holds every service media created, until release empties it.
     */
    private val services = mutableListOf<ServiceController<PlaybackMediaLibraryService>>()

    /** Ends the playback services [media] started (their sessions must not outlive a test). */
    fun release() {
        // Destroying before clearing means a second release finds nothing left and does nothing.
        services.forEach { it.destroy() }
        services.clear()
    }

    /** The semantics nodes of every window (sheets and dialogs have their own), laid out first. */
    fun nodes(merged: Boolean = true): List<SemanticsNode> {
        // Depth-first walk that returns a view, then every descendant, so nothing nested under a
        // window's root is missed.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // viewRootNames has one root per attached window, so sheets and dialogs in their own
        // windows are searched too.
        val global = WindowManagerGlobal.getInstance()
        // Robolectric lays out only on draw: lazy rows exist once measured.
        return global.viewRootNames.flatMap { views(global.getRootView(it)) }.filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }

    /** Runs the main looper until [condition] holds on [read]'s value. */
    fun <T> await(read: () -> T, condition: (T) -> Boolean): T {
        // Up to 3000 rounds with a 10 ms sleep each, so it waits at least about 30 s before
        // failing. The failure message calls read again to show the latest value.
        repeat(3000) {
            // Idling runs the main-looper tasks now due, so coroutines on Dispatchers.Main advance
            // between reads. The sleep gives background threads such as network calls time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (condition(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("never matched: ${read()}")
    }

    /**
     * Every tracking method does nothing. playbackState starts with an empty first value and
     * nulls, and nothing here changes it.
     */
    object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }
}
