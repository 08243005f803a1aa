/*
 * A Retrofit call for the user's subscription info, in which network and HTTP failures arrive as
 * the CallError side of the Either.
 */
package com.calvazo.android.common_networking.remote.billing

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import retrofit2.http.GET

interface BillingService {
    @GET("billing/info/")
    suspend fun getSubscriptionInfo(): Either<CallError, SubscriptionInfoResponse>
}
