/*
 * Retrofit calls for the trending, new, leaderboard, top and metaplaylist playlist feeds, each
 * suspending and returning an Arrow Either whose Left is a CallError. Only the new and top feeds
 * take filters; the rest are fixed GETs, and only the metaplaylist call decodes a PlaylistsSchema
 * instead of a PlaylistSchema.
 */
package com.calvazo.android.common_networking.remote.trending

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrendingService {
    @GET("trending/")
    suspend fun getTrendingPlaylistEndpoint(): Either<CallError, PlaylistSchema>

    @GET("trending/v2/")
    suspend fun getTrendingPlaylistV2Endpoint(): Either<CallError, PlaylistSchema>

    /**
     * Retrofit leaves out any query whose argument is null, so unset filters never reach the URL;
     * page and from_index default to 0 and are sent unless a caller passes null. Booleans go out
     * as true or false, and each categories entry becomes its own categories=value pair.
     */
    @GET("trending/new/")
    suspend fun getNewPlaylistEndpoint(
        @Query("page") page: Int? = 0,
        @Query("query") query: String? = null,
        @Query("categories") categories: List<String>? = null,
        @Query("ids") ids: String? = null,
        @Query("status") status: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("is_not_disliked") isNotDisliked: Boolean? = null,
        @Query("add_preset_clips") addPresetClips: Boolean? = null,
        @Query("is_trashed") isTrashed: Boolean? = null,
        @Query("from_index") fromIndex: Int? = 0,
    ): Either<CallError, PlaylistSchema>

    @GET("trending/leaderboard/")
    suspend fun getLeaderboardPlaylistEndpoint(): Either<CallError, PlaylistSchema>

    /**
     * period is percent-encoded into the path; the query filters and their null handling match the
     * new feed.
     */
    @GET("trending/top/{period}/")
    suspend fun getTopPlaylistEndpoint(
        @Path(value = "period", encoded = false) period: String,
        @Query("page") page: Int? = 0,
        @Query("query") query: String? = null,
        @Query("categories") categories: List<String>? = null,
        @Query("ids") ids: String? = null,
        @Query("status") status: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("is_not_disliked") isNotDisliked: Boolean? = null,
        @Query("add_preset_clips") addPresetClips: Boolean? = null,
        @Query("is_trashed") isTrashed: Boolean? = null,
        @Query("from_index") fromIndex: Int? = 0,
    ): Either<CallError, PlaylistSchema>

    @GET("trending/en/")
    suspend fun getTrendingEnPlaylistEndpoint(): Either<CallError, PlaylistSchema>

    @GET("trending/en/v2/")
    suspend fun getTrendingPlaylistEnV2Endpoint(): Either<CallError, PlaylistSchema>

    @GET("trending/metaplaylist/")
    suspend fun getTrendingMetaPlaylistEndpoint(): Either<CallError, PlaylistsSchema>
}
