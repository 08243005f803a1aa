/*
 * Drives the playlist screen's view model directly against the local backend server under
 * Robolectric, with no UI. One test seeds playlist "p1" with the server's clips, waits for the
 * load, then renames it, flips its visibility and removes its first song, checking each change on
 * the server's record. The other test opens a tag search and compares the listed ids with public,
 * untrashed clips. playlistViewModel wires the view model from Retrofit services, DataStore
 * preferences, a no-op analytics object and a media manager proxy. await pumps the main looper
 * until a condition holds.
 */
package app.playlist

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.billing.SubscriptionStatusUpdater
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import backend.Playlist0
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.ui.screens.playlist.PlaylistScreenEvent
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import flow.FlowEmitter
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class PlaylistJobTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun playlistLoadsThenIsRenamedMadePublicAndLosesASong() {
        BackendServer.start()
        val backend = BackendServer.state
        // The key set is copied into a list under the lock, and its order is the expected order
        // later: removing the first of [a, b, c] must leave [b, c].
        val songIds = synchronized(backend) { backend.clips.keys.toList() }
        synchronized(backend) { backend.playlists["p1"] = Playlist0("p1", backend.me, "Road trip", clipIds = songIds.toMutableList()) }
        val viewModel = playlistViewModel(SavedStateHandle(mapOf("playlistId" to "p1")))

        // Loading turning false marks the end of the first load; title and song count are then
        // read from this one snapshot.
        await { !viewModel.state.value.loading }
        val loaded = viewModel.state.value
        assertEquals("Road trip", loaded.playlistTitle)
        assertEquals(songIds.size, loaded.songListData.size)

        // Opening a playlist sends several loads at once, and a late one may put the old playlist
        // back into the state; the server is what each step is checked on.
        val playlist = synchronized(backend) { backend.playlists.getValue("p1") }
        viewModel.dispatch(PlaylistScreenEvent.OnChangePlaylistTitle("Night drive"))
        await { synchronized(backend) { playlist.name == "Night drive" } }
        viewModel.dispatch(PlaylistScreenEvent.OnTogglePlaylistVisibility)
        await { synchronized(backend) { playlist.isPublic } }
        // The song comes from the first snapshot, so the expected ids are songIds without their
        // first entry; this holds while the loaded order matches the key order.
        viewModel.dispatch(PlaylistScreenEvent.OnRemoveSongFromPlaylist(loaded.songListData.first()))
        await { synchronized(backend) { playlist.clipIds == songIds.drop(1) } }
    }

    @Test
    fun aTagSearchListsItsSongs() {
        BackendServer.start()
        val backend = BackendServer.state
        // The stand-in answers a tag search with the public songs.
        val publicIds = synchronized(backend) { backend.clips.values.filter { it.isPublic && !it.trashed }.map { it.id } }.take(20)
        val viewModel = playlistViewModel(SavedStateHandle(mapOf("searchId" to "tag-pop")))

        await { !viewModel.state.value.loading }
        // Without this check, two empty sets would compare equal and the test would pass with
        // nothing listed.
        assertTrue(publicIds.isNotEmpty())
        // Compared as sets, so order and repeats in the listed songs don't matter.
        assertEquals(publicIds.toSet(), viewModel.state.value.songListData.map { it.id.value }.toSet())
    }

    private fun playlistViewModel(savedStateHandle: SavedStateHandle): PlaylistViewModel {
        // Flow and Either call adapters plus a JSON converter that skips unknown keys, aimed at
        // BackendUrls.apiBaseUrl.
        val retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val services = NetworkingServicesModule()
        val context = RuntimeEnvironment.getApplication()
        // Preferences live in a DataStore file in the app's files dir; the same holder backs
        // SyncManager and the environment StatsigManager is given.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File(context.filesDir, "playlist.preferences_pb") })
        val statsig = StatsigManager(context, EnvironmentHolder(prefs))
        // The player is another job's; the playlist only hands it queues.
        val mediaManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaManager::class.java)) { _, _, _ -> null } as MediaManager
        return PlaylistViewModel(
            StoreFactory(NoAnalytics, statsig), savedStateHandle,
            services.providePlaylistService(retrofit), services.providePlaylistReactionService(retrofit), SyncManager(prefs),
            services.provideGenService(retrofit), MediaStateHolder(MainScope(), mediaManager), mediaManager, FlowEmitter(),
            SubscriptionStatusUpdater(services.provideBillingService(retrofit)), services.provideSearchService(retrofit),
            SessionConfigRepository(services.provideSessionConfigurationService(retrofit)), statsig,
        )
    }

    /**
     * Up to 1500 rounds: advance the main looper 20 ms, test the condition, then sleep 10 ms of
     * real time so network threads can answer. At most that is 15 s of sleep and 30 s of looper
     * time before it throws.
     */
    private fun await(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("never matched")
    }

    /**
     * Discards every tracking call; playbackState starts with an empty name and null fields.
     */
    private object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }
}
