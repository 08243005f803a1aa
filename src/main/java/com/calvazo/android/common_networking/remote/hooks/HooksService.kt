/*
 * Declares the Retrofit calls for video hooks: the feed, single hooks, a user's hooks, the tab
 * carousel, lyrics and suggested clips for creating hooks, plus the write calls for reactions,
 * reports, shares and play counts. Each is a suspend function returning an Either, with a
 * CallError on the left, so failures arrive as values rather than exceptions. The reaction and
 * report calls carry Unit on the right, so a successful result holds no data.
 */
package com.calvazo.android.common_networking.remote.hooks

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RemoteHookReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteReportHookBody
import com.calvazo.android.common_networking.remote.entities.hooks.HooksFeedSchema
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteFetchHooksLyricsBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteFetchHooksLyricsResponse
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteHooksCreateSuggestedClipsResponse
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteHooksFeedBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteShareHookBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteShareHookResponse
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabCarouselBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabCarouselResponse
import com.calvazo.android.common_networking.remote.entities.hooks.VideoHookSchema
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsBody
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HooksService {

    /**
     * No hook id appears in the path, so everything about what was watched travels in the body.
     */
    @POST("video/hooks/watched")
    suspend fun updatePlayCounts(
        @Body body: RemoteUpdatePlayCountsBody
    ): Either<CallError, RemoteUpdatePlayCountsResponse>

    @POST("video/hooks/{hook_id}/reaction")
    suspend fun setHookReaction(
        @Path("hook_id") hookId: String,
        @Body body: RemoteHookReactionBody
    ): Either<CallError, Unit>

    @POST("video/hooks/{hook_id}/report")
    suspend fun reportHook(
        @Path("hook_id") hookId: String,
        @Body body: RemoteReportHookBody
    ): Either<CallError, Unit>

    /**
     * Uses POST so the carousel parameters travel in a JSON body rather than in the query string.
     */
    @POST("video/hooks/tab_carousel")
    suspend fun getHooksCarouselContent(
        @Body body: RemoteTabCarouselBody
    ): Either<CallError, RemoteTabCarouselResponse>

    @GET("video/hooks/{hook_id}")
    suspend fun getHook(
        @Path("hook_id") hookId: String
    ): Either<CallError, VideoHookSchema>

    @POST("video/hooks/fetch_hook_lyrics")
    suspend fun getHooksLyrics(
        @Body body: RemoteFetchHooksLyricsBody
    ): Either<CallError, RemoteFetchHooksLyricsResponse>

    /**
     * The feed is requested by POST with a body, while getUserVideoHooksV2 uses GET with query
     * parameters; both decode into HooksFeedSchema.
     */
    @POST("video/hooks/feed")
    suspend fun getHooksFeed(
        @Body body: RemoteHooksFeedBody
    ): Either<CallError, HooksFeedSchema>

    /**
     * Pages by index rather than by cursor, and each parameter is dropped from the query when
     * null. For example, startIndex 20, pageSize 10 and no handle request
     * video/hooks/user_hooks?start_index=20&page_size=10.
     */
    @GET("video/hooks/user_hooks")
    suspend fun getUserVideoHooksV2(
        @Query("start_index") startIndex: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("user_handle") userHandle: String? = null
    ): Either<CallError, HooksFeedSchema>

    /**
     * The share body goes to a path keyed by the hook id, and the typed response is returned
     * instead of Unit.
     */
    @POST("video/hooks/{hook_id}/share")
    suspend fun incrementShareCount(
        @Path("hook_id") hookId: String,
        @Body body: RemoteShareHookBody
    ): Either<CallError, RemoteShareHookResponse>

    /**
     * All five filters are optional, and Retrofit drops the null ones from the query. A call with
     * no arguments requests the bare suggested_clips path, and booleans are written as true or
     * false.
     */
    @GET("video/hooks/suggested_clips")
    suspend fun getHookCreateSuggestedClips(
        @Query("search_term") searchTerm: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public_only") isPublicOnly: Boolean? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("start_index") startIndex: Int? = null
    ): Either<CallError, RemoteHooksCreateSuggestedClipsResponse>

}
