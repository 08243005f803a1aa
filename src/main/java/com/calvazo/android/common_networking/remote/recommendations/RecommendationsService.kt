/*
 * Declares a suspending Retrofit call that posts a hide-creator body and wraps the outcome in an
 * Arrow Either.
 */
package com.calvazo.android.common_networking.remote.recommendations

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RemoteHideCreatorBody
import com.calvazo.android.common_networking.remote.entities.RemoteHideCreatorResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendationsService {

    /**
     * HTTP and network failures come back as the Left CallError instead of being thrown, so
     * callers must handle both sides.
     */
    @POST("recommend/hide-creator")
    suspend fun hideCreator(@Body body: RemoteHideCreatorBody): Either<CallError, RemoteHideCreatorResponse>

}
