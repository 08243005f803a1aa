/*
 * Two GET calls share the feed/v2 path and return Flows of raw Responses, so callers check the
 * status themselves.
 */
package com.calvazo.android.common_networking.remote.feed

import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedService {
    /**
     * Retrofit drops null query values, so by default only page is sent.
     */
    @GET("feed/v2")
    fun getFeedV2(
        @Query("page") page: Int,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
    ): Flow<Response<GetFeedV2ResponseEntity>>

    @GET("feed/v2")
    fun getSongsWithIds(
        @Query("ids") clipIds: String? = null,
    ): Flow<Response<GetFeedV2ResponseEntity>>
}
