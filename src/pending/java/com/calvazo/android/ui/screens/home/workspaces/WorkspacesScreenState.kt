package com.calvazo.android.ui.screens.home.workspaces

import app.mvi.ScreenState
import app.song.SongId
import app.songlist.Clip
import com.calvazo.android.common_networking.remote.entities.ProjectsSchema
import project.model.Project

/**
 * Immutable snapshot of the workspaces screen; every field has a default, so the no-argument
 * instance is the initial empty, non-loading state. Song and project lists page independently,
 * each with its own loading flag.
 */
data class WorkspacesScreenState(
    val songsList: List<Clip> = emptyList(),
    val songsLoading: Boolean = false,
    val isRefreshingSongs: Boolean = false,
    val loadingMoreSongs: Boolean = false,
    val projects: gf.b_2 = hf.g_2.b,
    val projectsLoading: Boolean = false,
    val loadingMoreProjects: Boolean = false,
    val projectsMetadata: ProjectsSchema? = null,
    val selectedProject: Project? = null,
    val songIdToOperate: SongId? = null,
    val filters: gf.b_2 = hf.g_2.b,
    val isCreateSheetAutoExpandedOnNav: Boolean = false,
    val topBarFilters: gf.b_2 = hf.g_2.b,
) : ScreenState
