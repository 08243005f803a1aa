/*
 * Checks how app links become pending deeplinks in DeeplinkStore, and how the home view model
 * consumes them. setUp starts the local backend and builds a share link service on a plain
 * Retrofit client. It then creates one store on a numbered DataStore file; DeepLinkViewModel uses
 * that store, and so does HomeViewModel in the last test. open clears the store, hands a link to
 * DeepLinkViewModel and polls until the store changes or about two seconds pass, so an ignored
 * link ends with EmptyDeeplink. The tests cover host, scheme and path shape, and shortcodes
 * resolved through the backend.
 */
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
import alerts.AlertsRepository
import app.billing.SubscriptionStatusUpdater
import app.feed.FeedSettings
import app.nav.HomeEvent
import app.nav.HomeViewModel
import app.nav.RedirectToPlaylist
import app.navigation2.ScreenVisitResolver
import app.session.config.SessionConfigRepository
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.ui.bottom_sheets.SheetRig
import com.calvazo.android.ui.screens.hooks.HooksRig
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tabs.BottomTabBarManager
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
        // ignoreUnknownKeys lets the converter accept responses that carry fields the entity
        // classes lack.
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
    fun tearDown() {
        SheetRig.release()
        BackendServer.stop()
    }

    private fun open(link: String) {
        // Clearing first means that an ignored link leaves EmptyDeeplink instead of the previous
        // call's result.
        store.clearDeeplink()
        viewModel.handleInternalDeepLink(Uri.parse(link))
        // Runs up to 100 rounds of idling the main looper and then sleeping 20 ms, about two
        // seconds in all. The loop returns as soon as the state is not EmptyDeeplink; otherwise it
        // falls through without failing.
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
        // The comment query parameter is carried as the second id.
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
        // The same host and path over http is also ignored, so only https links count.
        open("http://127.0.0.1/song/clip-1")
        assertEquals(EmptyDeeplink, store.deeplinkState.value)
        // A shortcode the backend does not know leaves no deeplink.
        open("https://127.0.0.1/s/missing")
        assertEquals(EmptyDeeplink, store.deeplinkState.value)
    }

    @Test
    fun theSignedInShellOpensAHookWithItsCommentsAndAnInternalPlaylistInTheTabs() {
        // The home view model takes the waiting link from the same store, as in the signed-in shell.
        val retrofit = SheetRig.retrofit()
        val module = SheetRig.module
        val statsig = HooksRig.statsig()
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })
        val home = HomeViewModel(SheetRig.media(retrofit), store, prefs, AlertsRepository(module.provideNotificationService(retrofit)),
            HooksRig.Analytics, BottomTabBarManager(), ScreenVisitResolver(), SessionConfigRepository(module.provideSessionConfigurationService(retrofit)),
            statsig, SubscriptionStatusUpdater(module.provideBillingService(retrofit)), FeedSettings(statsig))
        val opened = CopyOnWriteArrayList<NavDestination>()
        val events = CopyOnWriteArrayList<HomeEvent>()
        // UNDISPATCHED runs each collector on this thread up to its first suspension, so both are
        // subscribed before the link is handled and no event is missed.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { home.loggedInNavigation.collect { opened += it } }
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { home.events.collect { events += it } }

        // The link is handled directly rather than through open, so the store is not cleared and
        // HomeViewModel is left to consume it.
        viewModel.handleInternalDeepLink(Uri.parse("https://127.0.0.1/hook/hk-1?comment=cm-1"))
        SheetRig.await({ opened.toList() }) { it.isNotEmpty() }
        // The comment id in the link becomes showCommentBottomSheet = true on the hook
        // destination.
        assertEquals(listOf(NavDestination.LoggedInNav.HooksSingleDestination(hookId = "hk-1", showCommentBottomSheet = true)), opened.toList())
        // Opened once: the store is cleared so the link is not replayed.
        SheetRig.await({ store.deeplinkState.value }) { it == EmptyDeeplink }

        // The link is resolved straight on the store with its path and a true flag; this internal
        // playlist link arrives as a RedirectToPlaylist event rather than as a navigation
        // destination.
        runBlocking { store.resolveDeeplink(Uri.parse("https://127.0.0.1/playlist/pl-1"), "/playlist/pl-1", true) }
        SheetRig.await({ events.toList() }) { it.isNotEmpty() }
        assertEquals(listOf(RedirectToPlaylist("pl-1")), events.toList())
    }
}
