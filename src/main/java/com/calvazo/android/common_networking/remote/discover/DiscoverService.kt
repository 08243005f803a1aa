/*
 * Declares a Retrofit call that posts a discover request body to discover/ and returns either a
 * CallError or the parsed feed response, so callers branch on Left or Right.
 */
package com.calvazo.android.common_networking.remote.discover

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.PostDiscoverRequest
import com.calvazo.android.common_networking.remote.entities.PostDiscoverResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscoverService {

    @POST("discover/")
    suspend fun getFeed(
        @Body discoverBody: PostDiscoverRequest,
    ): Either<CallError, PostDiscoverResponse>
}
