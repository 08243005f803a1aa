package com.calvazo.android.common_networking.remote.session

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import retrofit2.http.GET

interface SessionConfigService {
    /** The signed-in user, their roles and the experiment properties for this session. */
    @GET("session/")
    suspend fun getSunoSessionConfiguration(): Either<CallError, SessionConfigurationResponse>
}
