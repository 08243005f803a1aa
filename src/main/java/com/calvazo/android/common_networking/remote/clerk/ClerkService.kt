/*
 * Every call returns Either, so transport and HTTP failures come back as CallError values instead
 * of being thrown. Phone sign-in and sign-up each take two calls: one starts an attempt and the
 * next posts the code against its id. postSessionIdForJwt then turns a session id into a JWT.
 */
package com.calvazo.android.common_networking.remote.clerk

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sign-in service's client API (base URL clerkBaseUrl); bodies are form-encoded. The client
 * is identified by the Authorization header that ClerkAuthHeaderInterceptor keeps.
 */
interface ClerkService {

    @GET("v1/client")
    suspend fun getClient(): Either<CallError, ClientResponseEntity>

    /**
     * Shares its path with signInPhone. The form fields decide which kind of sign-in starts, and
     * the whole client comes back.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ins")
    suspend fun signInOauth(
        @Field("strategy") strategy: String,
        @Field("redirect_url") redirectUrl: String,
    ): Either<CallError, ClientResponseEntity>

    @GET("v1/client/sign_ins/{sign_in_id}")
    suspend fun getSignInOauth(
        @Path("sign_in_id") signInId: String,
        @Query("strategy") strategy: String,
    ): Either<CallError, SignInResponseEntity>

    /**
     * transfer defaults to true, so callers normally send transfer=true and no other field.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ups")
    suspend fun postTransferOauthSignUp(
        @Field("transfer") transfer: Boolean = true,
    ): Either<CallError, SignInResponseEntity>

    @POST("v1/client/sessions/{session_id}/tokens")
    suspend fun postSessionIdForJwt(
        @Path("session_id") sessionId: String,
    ): Either<CallError, PostSessionTokenResponseEntity>

    @FormUrlEncoded
    @POST("v1/client/sign_ins")
    suspend fun signInPhone(
        @Field("identifier") phoneNumber: String,
        @Field("channel") channel: String?,
        @Field("strategy") strategy: String = "phone_code",
    ): Either<CallError, SignInResponseEntity>

    @FormUrlEncoded
    @POST("v1/client/sign_ups")
    suspend fun signUpPhone(
        @Field("phone_number") phoneNumber: String,
        @Field("channel") channel: String?,
        @Field("strategy") strategy: String = "phone_code",
    ): Either<CallError, SignInResponseEntity>

    /**
     * The second step of phone sign-in posts the code against the attempt made by signInPhone,
     * with the same default strategy.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ins/{sign_in_id}/attempt_first_factor")
    suspend fun attemptVerifyPhoneSignIn(
        @Path("sign_in_id") signInId: String,
        @Field("code") code: String,
        @Field("strategy") strategy: String = "phone_code",
    ): Either<CallError, PostAttemptFirstFactorPhoneSignInResponse>

    /**
     * The sign-up counterpart, whose response type differs from sign-in's even though both wrap a
     * ClerkSignIn.
     */
    @FormUrlEncoded
    @POST("v1/client/sign_ups/{sign_up_id}/attempt_verification")
    suspend fun attemptVerifyPhoneSignUp(
        @Path("sign_up_id") signUpId: String,
        @Field("code") code: String,
        @Field("strategy") strategy: String = "phone_code",
    ): Either<CallError, PostAttemptVerifyPhoneSignUpResponse>
}
