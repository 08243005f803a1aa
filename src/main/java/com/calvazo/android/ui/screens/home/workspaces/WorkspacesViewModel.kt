package com.calvazo.android.ui.screens.home.workspaces

import app.flow.collect.ProjectRepository
import androidx.compose.material3.SnackbarHostState
import app.mvi.TrackedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import options.SongOption
import project.model.Project
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaStateHolder
import app.playback.SongGenerationStore
import createstore.CreateDataStore
import com.calvazo.android.R
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import flow.TopLevelErrorManager
import ui.model2.StringResource
import app.workspaces.ui.FilterItem
import app.workspaces.ui.FilterSettings
import app.workspaces.ui.QueuedCountCoroutine
import app.workspaces.ui.WorkspacesCollector
import app.workspaces.ui.WorkspacesObserver
import app.playback.MediaReaction
import app.playback.MediaRemixability
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.workspaces.ui.WorkspacesLoadCoroutine
import arrow.core.Either
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import project.model.ProjectData
import app.songlist.SongListData
import identifiers.Id
import projectmapping.toProjectMetadata

/**
 * Workspaces: the user's projects (paged), the songs of the selected project (paged), the song
 * filters and creating a project.
 */
class WorkspacesViewModel(
    storeFactory: StoreFactory,
    val projectRepository: ProjectRepository,
    /** Plays the project's songs (the song rows' play/pause). */
    val mediaPlayer: MediaManager,
    /** Reactions and visibility of the listed songs. */
    val mediaStateHolder: MediaStateHolder,
    val generationStore: SongGenerationStore,
    val topLevelErrorManager: TopLevelErrorManager,
    /** The create form's stored draft, for starting a song in the selected project. */
    val createDataStore: CreateDataStore,
) : BaseViewModel<WorkspacesScreenState, WorkspacesScreenEvent, WorkspacesScreenEffect>(
    @Suppress("UNCHECKED_CAST")
    WorkspacesScreenState(filters = FilterSettings.buildFilters() as ImmutableList<FilterItem>),
    storeFactory,
) {
    /** Page of the projects list to load next. */
    var currentPage = 0

    /** Page of the selected project's songs loaded last. */
    var songsPage = 0

    /** Songs of the selected project still generating at the last load. */
    var lastQueuedCount = 0

    private val queuedCount = QueuedCountCoroutine(this)

    /**
     * Set while the queue count runs: its reload (fewer songs queued) loads the songs again before
     * it stores the new count, so that reload must not count again (it would reload forever).
     */
    private var countingQueued = false

    init {
        scope.launch(block = WorkspacesLoadCoroutine(this))
        // A song liked or disliked elsewhere shows its new reaction in the project's list, a song
        // whose remix switch changed elsewhere its new rule (the first commit's collectors).
        mediaStateHolder.reactionFlow
            .onEach(WorkspacesCollector(this, null) as suspend (MediaReaction) -> Unit)
            .launchIn(scope)
        mediaStateHolder.remixabilityFlow
            .onEach(WorkspacesObserver(this, null) as suspend (MediaRemixability) -> Unit)
            .launchIn(scope)
    }

    /** Applies one of the first commit's state transforms (SongStatusLambda, SongMetadataLambda). */
    fun update(transform: (Any?) -> Any?) = reduce { transform(it) as WorkspacesScreenState }

    fun onEvent(event: WorkspacesScreenEvent) = dispatch(event)

    /**
     * Asks the screen to open the projects sheet: no project is selected yet to list songs of. A
     * request waits for the screen's collector, which starts after the screen reports it opened.
     */
    private val projectsRequests = Channel<Unit>(Channel.CONFLATED)
    val showProjectsRequests = projectsRequests.receiveAsFlow()

    /** The listed songs as the song actions sheet takes them (the list holds their player form). */
    val songsData = mutableMapOf<Id, SongListData>()

    /** The projects as loaded, before the projects sheet's search narrows them. */
    private var loadedProjects: List<Project> = emptyList()

    /** The projects page load that a load-more started, while it runs. */
    private var loadMoreProjectsJob: Job? = null

    /**
     * Events of the screen's composables (WorkspacesScreenKt): its own WorkspacesEvent, turned into
     * this view model's events, or a WorkspacesScreenEvent as is.
     */
    fun sendEvent(event: TrackedEvent) {
        when (event) {
            is WorkspacesScreenEvent -> onEvent(event)
            is WorkspacesEvent -> when (event) {
                WorkspacesEvent.ScreenOpened -> {
                    onEvent(WorkspacesScreenEvent.ScreenOpened)
                    if (state.value.selectedProject == null) projectsRequests.trySend(Unit)
                }
                is WorkspacesEvent.ProjectSelected -> onEvent(WorkspacesScreenEvent.OnProjectSelected(event.project))
                is WorkspacesEvent.ProjectsQueryChanged -> {
                    if (loadedProjects.isEmpty()) loadedProjects = state.value.projects
                    val query = event.query.trim()
                    reduce { current ->
                        current.copy(
                            projects = loadedProjects.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
                                .toImmutableList(),
                        )
                    }
                }
                WorkspacesEvent.LoadMoreProjects -> onEvent(WorkspacesScreenEvent.OnLoadMoreProjects)
                is WorkspacesEvent.FilterToggled -> onEvent(WorkspacesScreenEvent.OnFilterToggled(event.filter.parameterName))
                WorkspacesEvent.ClearFilters -> onEvent(WorkspacesScreenEvent.OnClearAllFilters)
                // The scroll position only matters to the screen (its top bar); nothing to keep here.
                is WorkspacesEvent.ListScrolled -> Unit
                WorkspacesEvent.RefreshSongs -> onEvent(WorkspacesScreenEvent.OnPullToRefresh)
                is WorkspacesEvent.SongClicked -> state.value.songsList.firstOrNull { it.id == event.songId }?.let { clip ->
                    mediaPlayer.setQueue(state.value.songsList, clip, true)
                }
                is WorkspacesEvent.SongOverflowClicked -> onEvent(WorkspacesScreenEvent.OnSongOverflowMenuOpened(event.songId, null))
                WorkspacesEvent.PlayingSongOptionsClicked -> mediaPlayer.state.value.currentClip?.let { clip ->
                    onEvent(WorkspacesScreenEvent.OnSongOverflowMenuOpened(clip.id, null))
                }
            }
        }
    }

    /** The song options sheet's picks that the screen hands over (it handles reuse and upgrade). */
    fun onSongOption(option: SongOption, snackbarHostState: SnackbarHostState) {
        val song = state.value.songsList.firstOrNull { it.id == state.value.songIdToOperate } ?: return
        when (option) {
            SongOption.Play -> mediaPlayer.setQueue(state.value.songsList, song, true)
            is SongOption.UseAsPrompt, SongOption.Upgrade -> Unit
        }
    }

    /**
     * Loads projects page currentPage: reset (true or null) replaces the list, false appends.
     */
    suspend fun loadProjects(reset: Boolean?) {
        if (reset != false) currentPage = 0
        reduce { it.copy(projectsLoading = reset != false, loadingMoreProjects = reset == false) }
        val schema = projectRepository.getMyProjects(currentPage)
        val loaded = schema?.projects.orEmpty().map { it.toProjectMetadata() }
        loadedProjects = if (reset != false) loaded else loadedProjects + loaded
        reduce { current ->
            current.copy(
                projects = loadedProjects.toImmutableList(),
                projectsMetadata = schema ?: current.projectsMetadata,
                projectsLoading = false,
                loadingMoreProjects = false,
            )
        }
    }

    /** Loads the projects again from the first page (the first commit's refreshProjects). */
    suspend fun refreshProjects() = loadProjects(true)

    /**
     * Selects the project and loads its first page of songs.
     */
    suspend fun selectProject(projectId: String) {
        val project = state.value.projects.firstOrNull { it.id == projectId }
        reduce { it.copy(selectedProject = project ?: it.selectedProject, songsList = emptyList()) }
        loadSongs(null, projectId)
    }

    /**
     * Loads songs of the selected project: reset (true or null) loads page 0 and replaces the
     * list, false loads the next page and appends.
     */
    suspend fun loadSongs(reset: Boolean?, projectId: String? = state.value.selectedProject?.id) {
        projectId ?: return
        val page = if (reset == false) songsPage + 1 else 0
        reduce { it.copy(songsLoading = reset != false, loadingMoreSongs = reset == false) }
        when (val result = projectRepository.getProjectById(projectId, page, should_include_clips = true)) {
            is Either.Left -> reduce { it.copy(songsLoading = false, loadingMoreSongs = false, isRefreshingSongs = false) }
            is Either.Right -> {
                if (state.value.selectedProject.let { it != null && it.id != projectId }) return
                songsPage = page
                val project = result.value
                val songs = project.projectClips.map { it.clip.toSongListItem() }
                project.projectClips.forEach { songsData[it.clip.id] = it.clip }
                reduce { current ->
                    current.copy(
                        selectedProject = if (current.selectedProject == null || current.selectedProject.id == project.id) project else current.selectedProject,
                        songsList = if (reset == false) current.songsList + songs else songs,
                        songsLoading = false,
                        loadingMoreSongs = false,
                        isRefreshingSongs = false,
                    )
                }
                if (reset != false && !countingQueued) {
                    countingQueued = true
                    try { queuedCount(project) } finally { countingQueued = false }
                }
            }
        }
    }

    override suspend fun process(
        currentState: WorkspacesScreenState,
        event: WorkspacesScreenEvent,
        emitEffect: suspend (WorkspacesScreenEffect) -> Unit,
    ): WorkspacesScreenState = when (event) {
        WorkspacesScreenEvent.ScreenOpened -> {
            scope.launch { loadSongs(null) }
            currentState
        }
        is WorkspacesScreenEvent.OnProjectSelected -> {
            scope.launch { selectProject(event.project.id) }
            currentState.copy(selectedProject = event.project)
        }
        is WorkspacesScreenEvent.OnCreateProject -> {
            scope.launch { createProject(event.projectName, emitEffect) }
            currentState
        }
        WorkspacesScreenEvent.OnLoadMoreProjects -> {
            val total = currentState.projectsMetadata?.numTotalResults
            // A known total that is already loaded means there is nothing more to ask for.
            if ((total == null || total != currentState.projects.size) && loadMoreProjectsJob?.isActive != true) {
                currentPage += 1
                loadMoreProjectsJob = scope.launch { loadProjects(false) }
            }
            currentState
        }
        is WorkspacesScreenEvent.OnFilterToggled -> currentState.copy(
            filters = currentState.filters.map { filter ->
                if (filter.parameterName == event.parameterName) FilterItem(filter.name, filter.parameterName, !filter.isSelected) else filter
            }.toImmutableList(),
        )
        WorkspacesScreenEvent.OnClearAllFilters -> currentState.copy(
            filters = currentState.filters.map { FilterItem(it.name, it.parameterName, false) }.toImmutableList(),
        )
        WorkspacesScreenEvent.OnPullToRefresh -> {
            scope.launch { loadSongs(true) }
            currentState.copy(isRefreshingSongs = currentState.selectedProject != null)
        }
        WorkspacesScreenEvent.OnLoadMoreSongs -> {
            scope.launch { loadSongs(false) }
            currentState
        }
        is WorkspacesScreenEvent.OnSongOverflowMenuOpened -> currentState.copy(songIdToOperate = event.songId)
        is WorkspacesScreenEvent.OnSongClicked -> {
            // The project's songs become the play queue, starting at the clicked one.
            currentState.songsList.firstOrNull { it.id == event.song.id }?.let { clip ->
                mediaPlayer.setQueue(currentState.songsList, clip, true)
            }
            currentState
        }
        is WorkspacesScreenEvent.OnSongDeleted -> currentState.copy(
            songsList = currentState.songsList.filterNot { it.id == event.song.id },
        )
    }

    /**
     * Creates the project, reloads the projects from the first page and selects the new one; a
     * failure shows the generic error dialog and leaves the screen as it was.
     */
    private suspend fun createProject(name: String, emitEffect: suspend (WorkspacesScreenEffect) -> Unit) {
        when (val result = projectRepository.createProject(name)) {
            is Either.Left -> topLevelErrorManager.collect(
                DialogSpec(
                    title = StringResource(R.string.oops),
                    body = StringResource(R.string.error_generic),
                    buttons = listOf(Button(StringResource(R.string.ok), type = ButtonType.PRIMARY)),
                )
            )
            is Either.Right -> {
                loadProjects(true)
                val project: ProjectData = result.value
                reduce { it.copy(selectedProject = project) }
                selectProject(project.id)
                emitEffect(WorkspacesScreenEffect.Exit)
            }
        }
    }
}
