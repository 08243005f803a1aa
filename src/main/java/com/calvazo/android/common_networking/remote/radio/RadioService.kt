/*
 * Retrofit endpoints for radio content by tag and for the list of tags; failures arrive as a
 * CallError on the Left instead of being thrown.
 */
package com.calvazo.android.common_networking.remote.radio

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RadioSchema
import com.calvazo.android.common_networking.remote.entities.RadioTagsSchema
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RadioService {
    /**
     * Each excluded clip id is sent as a repeated query parameter, and the empty default list
     * sends none.
     */
    @GET("radio/{tag}/")
    suspend fun getRadio(
        @Path("tag") tag: String,
        @Query("exclude_clip_ids") excludeClipIds: List<String> = ArrayList(),
    ): Either<CallError, RadioSchema>

    @GET("radio/tags/")
    suspend fun getRadioTags(): Either<CallError, RadioTagsSchema>
}
