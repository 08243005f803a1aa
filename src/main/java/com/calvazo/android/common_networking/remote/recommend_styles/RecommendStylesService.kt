/*
 * Retrofit endpoint that posts a RecommendStylesRequest and returns the refreshed styles, with
 * failures as a CallError Left.
 */
package com.calvazo.android.common_networking.remote.recommend_styles

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendStylesService {
    /**
     * POST is used because the request travels as a JSON body.
     */
    @POST("refresh_recommend_styles/")
    suspend fun refreshRecommendStyles(
        @Body request: RecommendStylesRequest
    ): Either<CallError, RecommendStylesResponse>
}
