/*
 * Drives the explore search view model against the local backend server with no UI, along one
 * query's path. Typing "ada" must find one song, and clicking it must hand that song to the media
 * manager's setQueue. Marking the song trashed on the server and dispatching a delete must empty
 * the results, and undo must restore both the list and the server flag. Switching to the Artists
 * category must then list user "ada". A MediaManager proxy records queued titles, NoAnalytics
 * discards events, and awaitState pumps the main looper until the state matches.
 */
package app.search

import android.os.Looper
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.songlist.Clip
import java.lang.reflect.Proxy
import java.time.Duration
import app.playback.SongGenerationStore
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import searchstate.SearchCategory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class ExploreSearchJobTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun typedQueryFindsASongThatThenPlays() {
        BackendServer.start()
        val retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val services = NetworkingServicesModule()
        val context = RuntimeEnvironment.getApplication()
        // The player is another job's; this one records what the search asks it to queue.
        val queued = mutableListOf<Any?>()
        // The handler sees every MediaManager call. For setQueue it records the title of the
        // second argument, read as the Clip to play, and it returns null for all calls.
        val mediaManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaManager::class.java)) { _, method, args ->
            if (method.name == "setQueue") queued += (args[1] as Clip).title
            null
        } as MediaManager
        // A file name of its own, so this test's preferences don't share a file with the playlist
        // test's.
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File(context.filesDir, "search.preferences_pb") })
        val statsig = StatsigManager(context, EnvironmentHolder(prefs))
        val viewModel = ExploreSearchViewModel(StoreFactory(NoAnalytics, statsig), services.provideSearchService(retrofit),
            services.provideFeedService(retrofit), services.provideGenService(retrofit), mediaManager,
            MediaStateHolder(MainScope(), mediaManager), SongGenerationStore(), statsig)

        viewModel.dispatch(ExploreSearchScreenEvent.OnUpdateSearchQuery("ada"))
        // awaitState returns the first matching snapshot, so the assertion below reads the state
        // that met the condition.
        val found = awaitState(viewModel) { it.songResults.results.isNotEmpty() }
        // single() also fails if the query finds more than one song.
        assertEquals("Ada's song", found.songResults.results.single().title)

        viewModel.dispatch(ExploreSearchScreenEvent.OnSongClicked(found.songResults.results.single()))
        // The condition ignores the state and watches the list the proxy fills.
        awaitState(viewModel) { queued.isNotEmpty() }
        assertEquals(listOf("Ada's song"), queued)

        // A song deleted from its actions sheet (trashed there) leaves the results; Undo restores it on the server and in the list.
        val song = found.songResults.results.single()
        // The trashed flag is set on the server record by hand, so the final check shows that undo
        // is what cleared it.
        synchronized(BackendServer.state) { BackendServer.state.clips.getValue(song.id.value).trashed = true }
        viewModel.dispatch(ExploreSearchScreenEvent.OnSongDeleted(song))
        awaitState(viewModel) { it.songResults.results.isEmpty() }
        viewModel.dispatch(ExploreSearchScreenEvent.OnUndoDeleteSong(song))
        // Whole-list equality: the restored entry must equal the original song, and nothing else
        // may be listed.
        awaitState(viewModel) { it.songResults.results.toList() == listOf(song) }
        assertEquals(false, synchronized(BackendServer.state) { BackendServer.state.clips.getValue(song.id.value).trashed })

        // The Users tab searches the users for the same query.
        viewModel.dispatch(ExploreSearchScreenEvent.OnSelectSearchCategory(SearchCategory.Artists))
        // The query stays "ada" from the first dispatch; only the category changes before user
        // handles are compared.
        assertEquals(listOf("ada"), awaitState(viewModel) { it.userResults.results.isNotEmpty() }.userResults.results.map { it.handle })
    }

    /**
     * Up to 500 rounds: advance the main looper 20 ms, test the current state, then sleep 10 ms
     * for network threads. At most that is 5 s of sleep and 10 s of looper time. It returns the
     * matching state, or throws with the last state in the message.
     */
    private fun awaitState(viewModel: ExploreSearchViewModel, condition: (ExploreSearchScreenState) -> Boolean): ExploreSearchScreenState {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(10)
        }
        throw AssertionError("state never matched: ${viewModel.state.value}")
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
