package app.main

import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.continuations.DeeplinkStore
import app.continuations.EmptyDeeplink
import app.continuations.OnClipIdDeeplink
import app.continuations.OnHookIdDeeplink
import app.continuations.OnPlaylistIdDeeplink
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.mmp.MmpManager
import app.push.PushNotificationManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.entities.RemoteShareLinkBody
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import datastore.DataStoreFileProducer
import identifiers.Id
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(AppTestRunner::class)
class DeepLinkTest {
    private lateinit var service: ShareLinkService
    private lateinit var store: DeeplinkStore
    private lateinit var viewModel: DeepLinkViewModel

    @Before
    fun setUp() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        service = NetworkingServicesModule().provideShareLinkService(
            Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl).client(OkHttpClient())
                .addCallAdapterFactory(EitherCallAdapterFactory.create())
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build()
        )
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create(produceFile = DataStoreFileProducer(app, 1)))
        store = DeeplinkStore(service, EnvironmentHolder(prefs))
        viewModel = DeepLinkViewModel(store, PushNotificationManager(app), MmpManager(app))
    }

    @After
    fun tearDown() = BackendServer.stop()

    private fun open(link: String) {
        store.clearDeeplink()
        viewModel.handleInternalDeepLink(Uri.parse(link))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (store.deeplinkState.value != EmptyDeeplink) return
            Thread.sleep(20)
        }
    }

    @Test
    fun appLinksBecomePendingDeeplinks() {
        open("https://127.0.0.1/song/clip-1")
        assertEquals(OnClipIdDeeplink(Id("clip-1")), store.deeplinkState.value)
        open("https://127.0.0.1/playlist/pl-1")
        assertEquals(OnPlaylistIdDeeplink("pl-1", false), store.deeplinkState.value)
        open("https://127.0.0.1/hook/hk-1?comment=cm-1")
        assertEquals(OnHookIdDeeplink(Id("hk-1"), Id("cm-1")), store.deeplinkState.value)

        // A shortcode is unwrapped by the backend into the content it points at.
        val code = runBlocking { service.getShareLink(RemoteShareLinkBody("song", "clip-9", "test", "copy", null)) }
            .getOrNull()!!.shortcode
        open("https://127.0.0.1/s/$code")
        assertEquals(OnClipIdDeeplink(Id("clip-9")), store.deeplinkState.value)
    }

    @Test
    fun linksOfOtherHostsOrUnknownShortcodesAreIgnored() {
        open("https://elsewhere.example/song/clip-1")
        assertEquals(EmptyDeeplink, store.deeplinkState.value)
        open("http://127.0.0.1/song/clip-1")
        assertEquals(EmptyDeeplink, store.deeplinkState.value)
        open("https://127.0.0.1/s/missing")
        assertEquals(EmptyDeeplink, store.deeplinkState.value)
    }
}
