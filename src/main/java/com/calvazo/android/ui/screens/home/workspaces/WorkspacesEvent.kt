package com.calvazo.android.ui.screens.home.workspaces

import app.mvi.TrackedEvent
import app.workspaces.ui.FilterItem
import identifiers.Id
import project.model.Project

/**
 * What the workspaces screen's composables (WorkspacesScreenKt) send through
 * WorkspacesViewModel.sendEvent; the view model turns each into its own work.
 */
sealed class WorkspacesEvent : TrackedEvent(screen = "Workspaces") {
    data object ScreenOpened : WorkspacesEvent()

    data class ProjectSelected(val project: Project) : WorkspacesEvent()

    /** Text typed in the projects sheet's search field. */
    data class ProjectsQueryChanged(val query: String) : WorkspacesEvent()

    data object LoadMoreProjects : WorkspacesEvent()

    data class FilterToggled(val filter: FilterItem) : WorkspacesEvent()

    data object ClearFilters : WorkspacesEvent()

    /** Whether the song list is scrolled past its first item. */
    data class ListScrolled(val isScrolled: Boolean) : WorkspacesEvent()

    data object RefreshSongs : WorkspacesEvent()

    data class SongClicked(val songId: Id) : WorkspacesEvent()

    data class SongOverflowClicked(val songId: Id) : WorkspacesEvent()

    /** The mini player's menu: the options act on the song playing now. */
    data object PlayingSongOptionsClicked : WorkspacesEvent()
}
