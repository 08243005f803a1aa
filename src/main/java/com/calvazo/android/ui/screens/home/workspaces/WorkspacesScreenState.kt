/*
 * Holds the workspaces screen's UI state. It carries the song and project lists, with separate
 * flags for the first load, refresh and next-page loading. It also keeps paging metadata for
 * projects, the selected project, the song currently being acted on, and two filter lists.
 */
package com.calvazo.android.ui.screens.home.workspaces

import app.mvi.ScreenState
import identifiers.Id as SongId
import app.workspaces.ui.FilterItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.entities.ProjectsSchema
import project.model.Project

/**
 * Every field has a default, so a no-argument instance is an empty, not-loading screen. All fields
 * are vals, so any change needs a new instance, for example through copy.
 */
data class WorkspacesScreenState(
    val songsList: List<Clip> = emptyList(),
    val songsLoading: Boolean = false,
    val isRefreshingSongs: Boolean = false,
    val loadingMoreSongs: Boolean = false,
    val projects: ImmutableList<Project> = persistentListOf(),
    val projectsLoading: Boolean = false,
    val loadingMoreProjects: Boolean = false,
    val projectsMetadata: ProjectsSchema? = null,
    val selectedProject: Project? = null,
    val songIdToOperate: SongId? = null,
    val filters: ImmutableList<FilterItem> = persistentListOf(),
    val isCreateSheetAutoExpandedOnNav: Boolean = false,
    val topBarFilters: ImmutableList<FilterItem> = persistentListOf(),
) : ScreenState
