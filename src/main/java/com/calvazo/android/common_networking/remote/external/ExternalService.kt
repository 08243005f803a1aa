/*
 * Declares two POST calls that send a generation spec as the request body; an HTTP or network
 * failure comes back as a Left CallError instead of being thrown.
 */
package com.calvazo.android.common_networking.remote.external

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.ExternalClipSchema
import com.calvazo.android.common_networking.remote.entities.ExternalGenerationSpec
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ExternalService {

    @POST("external/generate/")
    suspend fun runGenerationIntegration(@Body externalGenerationSpec: ExternalGenerationSpec): Either<CallError, ExternalClipSchema>

    /**
     * Takes the same spec but decodes the reply as a list of clips.
     */
    @POST("external/generate/promotion/")
    suspend fun runGenerationPromotion(@Body externalGenerationSpec: ExternalGenerationSpec): Either<CallError, List<ExternalClipSchema>>
}
