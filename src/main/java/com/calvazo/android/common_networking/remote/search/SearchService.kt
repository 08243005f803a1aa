package com.calvazo.android.common_networking.remote.search

import retrofit2.Response
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchResult
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.entities.UserSearchRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API endpoints for "search/".
 */
interface SearchService {
    /**
     * The trailing slash is part of the path; the user search endpoint below has none, so the two
     * are not interchangeable.
     */
    @POST("search/")
    fun postSearch(
        @Body searchRequest: SearchRequest,
    ): Flow<Response<SearchResult>>

    /** Endpoint for "search/users". */
    @POST("search/users")
    fun postUserSearch(
        @Body userSearchRequest: UserSearchRequest,
    ): Flow<Response<List<SimpleProfileInfoSchema>>>

    /**
     * Sends no body and yields Unit, so success is known only from the Response status.
     */
    @POST("search/update_clip_embedding/")
    fun studioApiBotsSearchSearchUpdateClipEmbedding(): Flow<Response<Unit>>
}
