/*
 * Gathers the sign-in objects the login tests share, built around one preferences store from a
 * fresh file that is created and then deleted, so it starts empty. The Clerk service gets its own
 * Retrofit client on BackendUrls.clerkBaseUrl carrying ClerkAuthHeaderInterceptor, while the
 * session repository uses SheetRig's client. ClerkAuthRepository is built last from those pieces.
 * Because this is a class, each instance gets new preferences and a new repository.
 */
package com.calvazo.android.ui.screens.onboarding

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.clerk.ClerkAuthRepository
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.push.PushNotificationManager
import app.session.config.SessionConfigRepository
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.ui.bottom_sheets.SheetRig
import java.io.File
import kotlinx.serialization.json.Json
import network.NetworkMonitor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The sign-in parts the login tests share, against the backend stand-in (started by the test). */
class AuthRig {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
    private val clerkHeader = ClerkAuthHeaderInterceptor(prefs)
    /**
     * Unlike SheetRig.retrofit(), this client has only the Either adapter and its own OkHttp
     * client with the Clerk header interceptor.
     */
    val clerk = SheetRig.module.provideClerkService(Retrofit.Builder().baseUrl(BackendUrls.clerkBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor(clerkHeader).build()).addCallAdapterFactory(EitherCallAdapterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build())
    val environment = EnvironmentHolder(prefs)
    val statsig = SheetRig.statsig()
    val session = SessionConfigRepository(SheetRig.module.provideSessionConfigurationService(SheetRig.retrofit()))
    /**
     * The clerkHeader given here is the same interceptor instance installed on the Clerk client
     * above, and prefs is the same store the interceptor and environment use.
     */
    val auth = ClerkAuthRepository(clerk, clerkHeader, SunoAuthHeaderInterceptor(), prefs, PushNotificationManager(app),
        NetworkMonitor(app), statsig, session, environment)
}
