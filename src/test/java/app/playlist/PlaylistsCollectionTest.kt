/*
 * Checks that the playlists collection view model lists the current user's playlists from the
 * local backend server. setUp starts the server and builds a Retrofit client before each test, and
 * tearDown stops the server afterwards. The test seeds one playlist owned by state.me and builds
 * the view model over the playlist service. It polls until content is non-empty, then asserts the
 * single name and that loading is false.
 */
package app.playlist

import android.os.Looper
import app.playlist.ui.PlaylistViewModel
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import backend.Playlist0
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class PlaylistsCollectionTest {
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        BackendServer.start()
        retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun collectionListsTheUsersPlaylists() {
        val state = BackendServer.state
        synchronized(state) { state.playlists["p1"] = Playlist0("p1", state.me, "Road trip") }
        val viewModel = PlaylistViewModel(NetworkingServicesModule().providePlaylistService(retrofit))
        // At most 500 rounds of idling the main looper, checking, and sleeping 10 ms so the HTTP
        // answer can arrive. On timeout the loop just ends, and the asserts below fail with the
        // actual contents.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiState.value.content.isNotEmpty()) break
            Thread.sleep(10)
        }
        // Entries are cast to PlaylistSchema to read their names.
        assertEquals(listOf("Road trip"), viewModel.uiState.value.content.map { (it as PlaylistSchema).name })
        assertEquals(false, viewModel.uiState.value.loading)
    }
}
