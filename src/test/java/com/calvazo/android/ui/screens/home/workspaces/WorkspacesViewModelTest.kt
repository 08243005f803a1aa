/*
 * Drives WorkspacesViewModel through its screen events and checks the WorkspacesScreenState it
 * publishes, with BackendServer serving the requests. setUp builds a fresh view model for each
 * test from real repositories on one Retrofit client, a MediaManager that answers every call with
 * null, and a TopLevelErrorManager that appends each dialog to the dialogs list. Results arrive
 * asynchronously and are posted to the main looper, so every check goes through awaitState, which
 * idles the Robolectric main looper and polls the state. Between events, some tests edit
 * BackendServer.state directly to set up what the next load will return.
 */
package com.calvazo.android.ui.screens.home.workspaces

import android.os.Looper
import app.analytics.AnalyticsManager
import app.analytics.PlaybackAnalyticsState
import app.core2.EnvironmentHolder
import app.core2.PreferencesHolder
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import app.flow.collect.ProjectRepository
import app.foreground.AppLifecycleManager
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaReaction
import app.reaction.Reaction2
import identifiers.Id
import kotlinx.coroutines.launch
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import createstore.CreateDataStore
import flow.DialogSpec
import flow.TopLevelErrorManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.statsig.StatsigManager
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import backend.BackendServer
import com.calvazo.android.common_networking.di.BackendUrls
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.retrofit.coroutines.FlowCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@RunWith(RobolectricTestRunner::class)
class WorkspacesViewModelTest {
    private lateinit var viewModel: WorkspacesViewModel
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The backend is started here and stopped in tearDown, so each test reads and edits its
        // own BackendServer.state through its own server run.
        BackendServer.start()
        // The call adapters let service methods return flows or Either results, and
        // ignoreUnknownKeys keeps decoding from failing on response fields the entities do not
        // declare.
        retrofit = Retrofit.Builder().baseUrl(BackendUrls.apiBaseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(EitherCallAdapterFactory.create())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val projects = ProjectRepository(NetworkingServicesModule().provideProjectsService(retrofit))
        // The temp file is created and then deleted at once, so the preferences DataStore starts
        // from a path with no file and therefore no stored values.
        val statsig = StatsigManager(RuntimeEnvironment.getApplication(), EnvironmentHolder(PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("prefs", ".preferences_pb").apply { delete() } })))
        // Playback is another job's: nothing here plays a song.
        val media = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaManager::class.java)) { _, _, _ -> null } as MediaManager
        val prefs = PreferencesHolder(PreferenceDataStoreFactory.create { File.createTempFile("ws", ".preferences_pb").apply { delete() } })
        // The same null-answering media proxy goes both to the view model and to its
        // MediaStateHolder, and NoDialogs collects any error dialog into the dialogs list.
        viewModel = WorkspacesViewModel(StoreFactory(NoAnalytics, statsig), projects, media, MediaStateHolder(MainScope(), media),
            SongGenerationStore(), NoDialogs, CreateDataStore(prefs.dataStore))
    }

    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Polls up to 3000 times, idling the main looper before each check and sleeping 10 ms after
     * each miss, so a condition gets a little over 30 seconds of sleeping (3000 × 10 ms) before
     * the AssertionError reports the last state seen.
     */
    private fun awaitState(condition: (WorkspacesScreenState) -> Boolean): WorkspacesScreenState {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(10)
        }
        throw AssertionError("state never matched: ${viewModel.state.value}")
    }

    @Test
    fun createdProjectIsListedAndSelected() {
        // The first projects load must finish before the project is created, or the finished load
        // could replace the list the creation produced.
        awaitState { !it.projectsLoading }
        viewModel.onEvent(WorkspacesScreenEvent.OnCreateProject("Demo"))
        // Waiting on both conditions makes sure the new project's songs request has also finished,
        // so the empty songs list checked below is a real result and not a list still loading.
        val state = awaitState { it.selectedProject?.name == "Demo" && !it.songsLoading }
        assertEquals(listOf("Demo"), state.projects.map { it.name })
        assertEquals(1, state.projectsMetadata?.numTotalResults)
        assertTrue(state.songsList.isEmpty())

        // A song of the project shows after a refresh, and a like given elsewhere shows on it.
        val song = BackendServer.state.clips.values.first()
        // Each backend project maps to a pair of name and mutable song-id list, so appending here
        // puts the clip in the project; getValue throws if the created project never reached the
        // backend.
        BackendServer.state.projects.getValue(state.selectedProject!!.id).second += song.id
        viewModel.onEvent(WorkspacesScreenEvent.OnPullToRefresh)
        awaitState { it.songsList.isNotEmpty() && !it.isRefreshingSongs }
        // The like goes only through the view model's MediaStateHolder, never through the backend,
        // so the song's reaction can change only if the view model follows that holder's
        // reactions.
        MainScope().launch { viewModel.mediaStateHolder.applyReaction(MediaReaction(Id(song.id), Reaction2.LIKE)) }
        assertEquals(Reaction2.LIKE, awaitState { it.songsList.single().reaction != null }.songsList.single().reaction)

        // Turning remixing off elsewhere reaches the backend, and the project's song shows the rule.
        val remix = app.remix.ClipsRepository().apply {
            clipsService = NetworkingServicesModule().provideClipService(retrofit)
            mediaMetadataManager = viewModel.mediaStateHolder
        }
        // Comparing with == true reads a null canRemix as false; the call asks for the opposite
        // value, and the next wait passes once the listed song's flag has flipped.
        val canRemix = viewModel.state.value.songsList.single().canRemix == true
        MainScope().launch { remix(song.id, !canRemix) }
        awaitState { (it.songsList.single().canRemix == true) != canRemix }
    }

    @Test
    fun moreProjectsAreTheNextPageAddedToTheList() {
        awaitState { !it.projectsLoading }
        // 25 projects in all (the created one reloads the first page): 20, then the last 5.
        repeat(24) { BackendServer.state.projects["project-old-$it"] = "Old $it" to mutableListOf() }
        viewModel.onEvent(WorkspacesScreenEvent.OnCreateProject("Demo"))
        // With 25 projects on the backend the first page holds 20, and the created Demo must be
        // among them and selected before the next page is asked for.
        awaitState { it.projects.size == 20 && it.selectedProject?.name == "Demo" }
        viewModel.onEvent(WorkspacesScreenEvent.OnLoadMoreProjects)
        val names = awaitState { !it.loadingMoreProjects && it.projects.size > 20 }.projects.map { it.name }
        // Both sides are sorted, so the check requires the same 25 names without fixing the order
        // in which the pages arrive.
        assertEquals(BackendServer.state.projects.values.map { it.first }.sorted(), names.sorted())
    }

    @Test
    fun aProjectWithoutANameIsRefusedWithTheErrorDialog() {
        awaitState { !it.projectsLoading }
        // A name made only of a space counts as no name: the dialog must arrive through
        // NoDialogs.collect, and no project may be added or selected.
        viewModel.onEvent(WorkspacesScreenEvent.OnCreateProject(" "))
        awaitState { dialogs.isNotEmpty() }
        assertTrue(viewModel.state.value.projects.isEmpty() && viewModel.state.value.selectedProject == null)
    }

    @Test
    fun hideFiltersStartSelectedAndToggleByParameterName() {
        // The initial filters are read without awaitState, so they must already be in the state
        // when the view model is built.
        val start = viewModel.state.value.filters.filter { it.isSelected }.map { it.parameterName }
        assertEquals(listOf("hideDisliked", "hideGenStems", "hideStudioClips"), start.sorted())
        viewModel.onEvent(WorkspacesScreenEvent.OnFilterToggled("isLiked"))
        viewModel.onEvent(WorkspacesScreenEvent.OnFilterToggled("hideDisliked"))
        val toggled = awaitState { state -> state.filters.first { it.parameterName == "isLiked" }.isSelected }
        // After isLiked is turned on and hideDisliked off, the other two hide filters stay as they
        // were.
        assertEquals(listOf("hideGenStems", "hideStudioClips", "isLiked"), toggled.filters.filter { it.isSelected }.map { it.parameterName }.sorted())
        viewModel.onEvent(WorkspacesScreenEvent.OnClearAllFilters)
        // Clearing deselects every filter but keeps them all in the list, which must not be empty.
        assertTrue(awaitState { state -> state.filters.none { it.isSelected } }.filters.isNotEmpty())
    }

    /**
     * Meets the AnalyticsManager contract with a fixed playback state and no-op tracking.
     */
    private object NoAnalytics : AnalyticsManager {
        override val playbackState = MutableStateFlow(PlaybackAnalyticsState("", null, null, null))
        override fun onApplicationStart(appLifecycleManager: AppLifecycleManager) = Unit
        override fun trackEvent(name: String, screen: String, method: String?, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackEffect(name: String, screen: String, elementType: String?, elementId: String?, metadata: String?) = Unit
        override fun trackScreenVisit(screenName: String?) = Unit
        override fun trackGenerationFailure(error: String) = Unit
    }

    private val dialogs = mutableListOf<DialogSpec>()

    private val NoDialogs = object : TopLevelErrorManager {
        override val errors = MutableSharedFlow<DialogSpec>()
        // Each dialog is appended to dialogs rather than emitted on errors, which is the list the
        // empty-name test waits on.
        override suspend fun collect(dialogSpec: DialogSpec) { dialogs += dialogSpec }
    }
}
