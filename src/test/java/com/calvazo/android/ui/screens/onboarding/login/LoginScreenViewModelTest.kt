package com.calvazo.android.ui.screens.onboarding.login

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.auth.clerk.ClerkAuthRepository
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.push.PushNotificationManager
import app.session.config.SessionConfigRepository
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.R
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import flow.DialogSpec
import flow.FlowEmitter
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import network.NetworkMonitor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ui.model2.StringResource

/** Job 4: the login screen's OAuth option, through ClerkAuthRepository and the sign-in stand-in. */
@RunWith(AppTestRunner::class)
class LoginScreenViewModelTest {
    private val errors = FlowEmitter()
    private lateinit var viewModel: LoginScreenViewModel
    private val effects = mutableListOf<LoginScreenEffect>()
    private val dialogs = mutableListOf<DialogSpec>()

    @Before
    fun setUp() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val clerkHeader = ClerkAuthHeaderInterceptor(prefs)
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url).client(OkHttpClient.Builder().addInterceptor(clerkHeader).build())
            .addCallAdapterFactory(EitherCallAdapterFactory.create()).addConverterFactory(json).build()
        val module = NetworkingServicesModule()
        val environment = EnvironmentHolder(prefs)
        val statsig = StatsigManager(app, environment)
        val auth = ClerkAuthRepository(
            module.provideClerkService(retrofit(BackendUrls.clerkBaseUrl)), clerkHeader, SunoAuthHeaderInterceptor(), prefs,
            PushNotificationManager(app), NetworkMonitor(app), statsig,
            SessionConfigRepository(module.provideSessionConfigurationService(retrofit(BackendUrls.apiBaseUrl))), environment,
        )
        viewModel = LoginScreenViewModel(StoreFactory(NoAnalytics, statsig), SavedStateHandle(mapOf("isSignUp" to true)), auth, statsig, errors)
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.collect { effects.add(it) } }
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { errors.errors.collect { dialogs.add(it) } }
    }

    @After
    fun tearDown() = BackendServer.stop()

    private fun await(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("never happened; state ${viewModel.state.value}")
    }

    @Test
    fun oauthOptionOpensTheProvidersSignInPage() {
        val options = viewModel.state.value.authenticationOptions
        assertEquals(listOf(R.string.login_with_google, R.string.login_with_microsoft, R.string.login_with_discord, R.string.login_with_phone), options.map { it.title })
        viewModel.dispatch(options.first().authenticationEvent)
        await { effects.isNotEmpty() && !viewModel.state.value.authLoading }
        val effect = effects.single() as LoginScreenEffect.OnOauthClicked
        assertTrue(effect.isSignUp)
        assertTrue(effect.redirectUrl.toString(), effect.redirectUrl.toString().startsWith(BackendUrls.backend + "oauth?redirect_url="))
    }

    @Test
    fun unreachableSignInServiceShowsTheLaunchErrorDialog() {
        BackendServer.stop()
        viewModel.dispatch(LoginScreenEvent.OnOauthClicked("oauth_discord"))
        await { dialogs.isNotEmpty() && !viewModel.state.value.authLoading }
        assertEquals(R.string.launch_error_title, (dialogs.single().title as StringResource).resId)
        assertFalse(effects.any { it is LoginScreenEffect.OnOauthClicked })
    }

    private object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }
}
