/*
 * Declares the user account endpoints as Retrofit suspend calls, each returning an Arrow Either so
 * that a failure arrives as a Left CallError.
 */
package com.calvazo.android.common_networking.remote.user

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.DeleteAccountSpec
import com.calvazo.android.common_networking.remote.entities.UpdateUserPhoneReq
import com.calvazo.android.common_networking.remote.entities.UserConfigSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {
    @POST("user/accept_custom_mode_tos/")
    suspend fun userApiAcceptCustomModeTos(): Either<CallError, Unit>

    @POST("user/delete-account/")
    suspend fun userApiDeleteUserAccount(@Body deleteAccountSpec: DeleteAccountSpec): Either<CallError, Unit>

    /**
     * With Unit as the success type, no response body reaches the caller.
     */
    @GET("user/clip_listen_history/")
    suspend fun userApiGetUserPlayHistory(): Either<CallError, Unit>

    @POST("user/update_phone_number/")
    suspend fun userApiUpdatePhoneNumber(
        @Body updateUserPhoneReq: UpdateUserPhoneReq
    ): Either<CallError, Unit>

    /**
     * The body is typed Any, so the configured converter serializes whatever object is passed,
     * with no compile-time check of its shape.
     */
    @POST("user/update_user_config/")
    suspend fun userApiUpdateUserConfig(@Body body: Any): Either<CallError, Unit>

    /**
     * Like the call above it takes an untyped body, but this one parses the reply into
     * UserConfigSchema.
     */
    @POST("user/user_config/")
    suspend fun userApiUserConfig(@Body body: Any): Either<CallError, UserConfigSchema>

}
