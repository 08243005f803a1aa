/*
 * Lists the signals the workspaces screen sends its view model, each tagged with the screen name
 * through TrackedEvent for tracking. Objects carry no data; the data classes carry the project,
 * name, filter, id or song that each action needs.
 */
package com.calvazo.android.ui.screens.home.workspaces

import app.mvi.TrackedEvent
import app.songlist.SongListData
import identifiers.Id
import project.model.Project

/**
 * What the workspaces screen reports to its view model.
 */
sealed class WorkspacesScreenEvent : TrackedEvent(screen = "Workspaces") {
    data object ScreenOpened : WorkspacesScreenEvent()

    data class OnProjectSelected(val project: Project) : WorkspacesScreenEvent()

    data class OnCreateProject(val projectName: String) : WorkspacesScreenEvent()

    data object OnLoadMoreProjects : WorkspacesScreenEvent()

    /**
     * A filter is named by its parameterName string rather than by a FilterItem.
     */
    data class OnFilterToggled(val parameterName: String) : WorkspacesScreenEvent()

    data object OnClearAllFilters : WorkspacesScreenEvent()

    data object OnPullToRefresh : WorkspacesScreenEvent()

    data object OnLoadMoreSongs : WorkspacesScreenEvent()

    /**
     * The anchor is untyped and may be null.
     */
    data class OnSongOverflowMenuOpened(val songId: Id, val anchor: Any?) : WorkspacesScreenEvent()

    /**
     * Deletion carries the whole SongListData rather than just its id.
     */
    data class OnSongDeleted(val song: SongListData) : WorkspacesScreenEvent()

    /**
     * A click likewise carries the full song row.
     */
    data class OnSongClicked(val song: SongListData) : WorkspacesScreenEvent()
}
