/*
 * Declares the project endpoints as a Retrofit interface: create a project, list the current
 * user's projects a page at a time, and fetch one project with optional includes. Retrofit
 * generates the implementation, and each method is a suspend call. Through the arrow Retrofit
 * adapter, each call returns an Either: Right holds the decoded schema, and Left holds a
 * CallError. The calls share no state and need no particular order.
 */
package com.calvazo.android.common_networking.remote.projects

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.ProjectCreateSpec
import com.calvazo.android.common_networking.remote.entities.ProjectSchema
import com.calvazo.android.common_networking.remote.entities.ProjectsSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Projects (workspaces): the user's list, one project with its clips, and creating one. */
interface ProjectsService {
    /**
     * Sends spec as the request body, encoded by the Retrofit converter, and returns the created
     * project. The path is resolved against the Retrofit base URL.
     */
    @POST("project/")
    suspend fun createProject(@Body spec: ProjectCreateSpec): Either<CallError, ProjectSchema>

    /**
     * Retrofit leaves out any query parameter whose value is null. A call with the defaults
     * therefore sends only page=0, and project_count is added only when a caller passes it.
     * Passing page = null drops page as well.
     */
    @GET("project/me")
    suspend fun getMyProjects(
        @Query("page") page: Int? = 0,
        @Query("project_count") project_count: Int? = null,
    ): Either<CallError, ProjectsSchema>

    /**
     * A null filter is left out of the query. Callers pass the filters by position; filter_N are
     * the positions that no caller sets.
     */
    @GET("project/{project_id}")
    suspend fun getProjectById(
        @Path("project_id") projectId: String,
        @Query("page") page: Int,
        @Query("filter_3") filter_3: Boolean? = null,
        @Query("filter_4") filter_4: Boolean? = null,
        @Query("filter_5") filter_5: Boolean? = null,
        @Query("filter_6") filter_6: Boolean? = null,
        @Query("should_include_time_boxes") should_include_time_boxes: Boolean? = null,
        @Query("should_include_clips") should_include_clips: Boolean? = null,
        @Query("for_raw_audio") for_raw_audio: Boolean? = null,
        @Query("filter_10") filter_10: Boolean? = null,
        @Query("should_include_cover") should_include_cover: Boolean? = null,
        @Query("filter_12") filter_12: Boolean? = null,
        @Query("filter_13") filter_13: Boolean? = null,
        @Query("filter_14") filter_14: Boolean? = null,
        @Query("should_include_child_clips") should_include_child_clips: Boolean? = null,
        @Query("filter_16") filter_16: Boolean? = null,
        @Query("deleted") deleted: Boolean? = null,
        @Query("filter_18") filter_18: Boolean? = null,
        @Query("filter_19") filter_19: Boolean? = null,
        @Query("filter_20") filter_20: Boolean? = null,
        @Query("filter_21") filter_21: Boolean? = null,
        @Query("should_include_changelog") should_include_changelog: Boolean? = null,
        @Query("should_include_hit_chart") should_include_hit_chart: Boolean? = null,
        @Query("filter_24") filter_24: Boolean? = null,
        @Query("changelog_timeline_compaction") changelog_timeline_compaction: Boolean? = null,
        @Query("filter_26") filter_26: Boolean? = null,
        @Query("should_include_active_users") should_include_active_users: Boolean? = null,
        @Query("should_sort_by_added_at") should_sort_by_added_at: Boolean? = null,
    ): Either<CallError, ProjectSchema>
}
