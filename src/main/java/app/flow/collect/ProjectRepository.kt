/*
 * Wraps ProjectsService calls that create a project, list the user's projects and fetch one
 * project, turning remote schemas into ProjectData with toProjectData. createProject and
 * getProjectById hand a CallError back unchanged as Left for the caller to deal with.
 * getMyProjects reports the error to Crashlytics and collapses it to null. The class keeps no
 * state beyond the service it is given.
 */
package app.flow.collect

import arrow.core.Either
import arrow.core.right
import errors.toThrowable
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.ProjectCreateSpec
import com.calvazo.android.common_networking.remote.entities.ProjectsSchema
import com.calvazo.android.common_networking.remote.projects.ProjectsService
import project.model.ProjectData

/**
 * Repository for managing projects - fetching project lists and individual projects.
 */
class ProjectRepository(
    private val projectsService: ProjectsService,
) {

    /**
     * Create a new project with the given name.
     */
    suspend fun createProject(name: String): Either<CallError, ProjectData> {
        // The description is always sent as an empty string; only the name comes from the caller.
        val project = projectsService.createProject(
            ProjectCreateSpec(
                name = name,
                description = ""
            )
        )
        return when (project) {
            is Either.Left -> {
                // The error is returned as it is and is not reported here, unlike in
                // getMyProjects.
                project
            }

            is Either.Right -> {
                project.value.toProjectData().right()
            }
        }
    }

    /**
     * Gives back the raw ProjectsSchema without mapping it to ProjectData. Any call error becomes
     * null after it is reported.
     */
    suspend fun getMyProjects(project_count: Int): ProjectsSchema? {
        return when (val result = projectsService.getMyProjects(project_count = project_count)) {
            is Either.Right -> result.value
            is Either.Left -> {
                // The CallError is turned into a throwable so Crashlytics can record it.
                val throwable = result.value.toThrowable()
                FirebaseCrashlytics.getInstance().recordException(throwable)
                null
            }
        }
    }

    /**
     * Get a project by its ID with optional filters.
     */
    suspend fun getProjectById(
        projectId: String,
        page: Int,
        should_include_time_boxes: Boolean? = null,
        should_include_clips: Boolean? = null,
        should_include_child_clips: Boolean? = null,
        deleted: Boolean? = null,
        for_raw_audio: Boolean? = null,
        should_sort_by_added_at: Boolean? = null,
        should_include_cover: Boolean? = null,
        should_include_hit_chart: Boolean? = null,
        should_include_changelog: Boolean? = null,
        changelog_timeline_compaction: Boolean? = null,
        should_include_active_users: Boolean? = null,
    ): Either<CallError, ProjectData> {
        // Arguments are positional, so each filter's slot must line up with the order of the
        // service's parameters. Slots this method does not expose are always sent as null.
        val project = projectsService.getProjectById(
            projectId,
            page,
            null,
            null,
            null,
            null,
            should_include_time_boxes,
            should_include_clips,
            for_raw_audio,
            null,
            should_include_cover,
            null,
            null,
            null,
            should_include_child_clips,
            null,
            deleted,
            null,
            null,
            null,
            null,
            should_include_changelog,
            should_include_hit_chart,
            null,
            changelog_timeline_compaction,
            null,
            should_include_active_users,
            should_sort_by_added_at
        )
        return when (project) {
            is Either.Left -> {
                project
            }

            is Either.Right -> {
                // Only a successful result is mapped into ProjectData before being wrapped as
                // Right.
                val projectData = project.value.toProjectData()
                projectData.right()
            }
        }
    }
}
