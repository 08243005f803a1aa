/*
 * Retrofit calls that create a share link from a request body and resolve a shortcode; both
 * suspend and yield an Arrow Either, so failures arrive as a CallError value, not an exception.
 */
package com.calvazo.android.common_networking.remote.share

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RemoteShareLinkBody
import com.calvazo.android.common_networking.remote.entities.ShareLinkSchema
import com.calvazo.android.common_networking.remote.entities.UnwrappedShortcodeSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareLinkService {
    @POST("share/link")
    suspend fun getShareLink(@Body body: RemoteShareLinkBody): Either<CallError, ShareLinkSchema>

    /**
     * Retrofit percent-encodes the shortcode (encoded = false), so a slash in it cannot add path
     * segments.
     */
    @GET("share/code/{shortcode}")
    suspend fun unwrapShortcode(
        @Path(value = "shortcode", encoded = false) shortcode: String
    ): Either<CallError, UnwrappedShortcodeSchema>
}
