/*
 * Declares the Retrofit endpoints for clips: the following feed, deletion, similar-clip lookup and
 * refresh, trashed listings, single-clip fetch and remix toggling. Retrofit builds the
 * implementation from these annotations and resolves each relative path against the client's base
 * URL. Every @Query parameter here is nullable, and Retrofit leaves a query parameter out of the
 * URL when its value is null.
 */
package com.calvazo.android.common_networking.remote.clips

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.DeletedClipsSchema
import com.calvazo.android.common_networking.remote.entities.FollowingFeedRequest
import com.calvazo.android.common_networking.remote.entities.FollowingFeedResponse
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.RemoteToggleRemixBody
import com.calvazo.android.common_networking.remote.entities.RemoteToggleRemixResponse
import com.calvazo.android.common_networking.remote.entities.SimilarClipsSchema
import com.calvazo.android.common_networking.remote.entities.TrashedClipIdsSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

/**
 * Two calling styles coexist here: suspend functions return Either with a CallError on the left,
 * while the others return a Flow of Response, so callers must handle each kind separately.
 */
interface ClipsService {

    @POST("social/following-clip-feed")
    suspend fun getFollowingClipsFeed(@Body followingFeedRequest: FollowingFeedRequest): Either<CallError, FollowingFeedResponse>

    /**
     * Response<Unit> carries no parsed body, so callers learn the outcome only from the status
     * code.
     */
    @POST("clips/delete/")
    fun clipsApiDeleteClips(@Body deletedClipsSchema: DeletedClipsSchema): Flow<Response<Unit>>

    /**
     * Kotlin defaults send count=-1 and exact_match=false when the caller omits them, while
     * passing null explicitly drops that parameter instead. A null id sends no id at all.
     */
    @GET("clips/get_similar/")
    fun clipsApiGetSimilarEndpoint(
        @Query("id") id: String?,
        @Query("count") count: Int? = -1,
        @Query("exact_match") exactMatch: Boolean? = false,
    ): Flow<Response<SimilarClipsSchema>>

    /**
     * With every argument left at its null default, the request goes out with no filters or page
     * in the query string.
     */
    @GET("clips/trashed/")
    fun clipsApiGetTrashedClips(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
    ): Flow<Response<List<RemoteClip>>>

    /**
     * Takes the same filters and returns the same schema as getTrashedClipsV2, but is requested
     * under the clips/clips/ prefix rather than clips/.
     */
    @GET("clips/clips/trashed_v2")
    fun clipsApiGetTrashedClipsV2(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
    ): Flow<Response<TrashedClipIdsSchema>>

    @POST("clips/update_similar/")
    fun clipsApiUpdateSimilar(): Flow<Response<Unit>>

    @GET("clips/trashed_v2")
    fun getTrashedClipsV2(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null
    ): Flow<Response<TrashedClipIdsSchema>>

    @GET("clip/{clip_id}/")
    fun getClipById(@Path("clip_id") clipId: String): Flow<Response<GeneratedClipSSRSchema>>

    @POST("clips/{clip_id}/toggle_remixes/")
    suspend fun toggleRemixes(
        @Path("clip_id") clipId: String,
        @Body body: RemoteToggleRemixBody,
    ): Either<CallError, RemoteToggleRemixResponse>
}
