/*
 * Builds the pieces the hooks and clip tests share: a Retrofit client on BackendUrls.apiBaseUrl,
 * one NetworkingServicesModule, a StatsigManager on fresh empty preferences, and a StoreFactory
 * whose analytics record names. Tests call retrofit() and pass the result to module's provide
 * methods to get services. Any StoreFactory from storeFactory() reports through the single
 * Analytics object, so every event and effect name lands in the one shared tracked list.
 */
package com.calvazo.android.ui.screens.hooks

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * What the hooks and clips tests share: the services against the backend stand-in (started by the
 * test) and a store factory that records tracked names.
 */
object HooksRig {
    /**
     * Holds the name of every trackEvent and trackEffect call from every store built by
     * storeFactory(), in call order; nothing in this object clears it.
     */
    val tracked = mutableListOf<String>()

    val module = NetworkingServicesModule()

    /**
     * Each call builds a new client; the flow and Either adapters and the lenient JSON converter
     * match the setup the tests expect from the app's services.
     */
    fun retrofit(): Retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addCallAdapterFactory(EitherCallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Each call gets a new preferences file that is created and then deleted, so the
     * StatsigManager's environment starts with nothing stored.
     */
    fun statsig() = StatsigManager(RuntimeEnvironment.getApplication(), EnvironmentHolder(PreferencesHolder(
        PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })))

    fun storeFactory() = StoreFactory(Analytics, statsig())

    /**
     * Only trackEvent and trackEffect record anything, and they keep just the name; the rest are
     * no-ops.
     */
    object Analytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) {
            tracked += name
        }
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) {
            tracked += name
        }
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }
}
