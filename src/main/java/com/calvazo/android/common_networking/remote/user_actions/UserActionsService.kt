package com.calvazo.android.common_networking.remote.user_actions

import com.calvazo.android.common_networking.remote.entities.UserCheckSpec
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response
import kotlinx.coroutines.flow.Flow

/**
 * User action checks; these return Response wrappers instead of Either.
 */
interface UserActionsService {
    @POST("user_actions/action_check/")
    suspend fun userActionsApiActionCheck(): Response<Boolean>

    /**
     * Not a suspend function, so the call is built here and run through the returned Flow.
     */
    @POST("user_actions/user_check/")
    fun userActionsApiIsBotCheck(
        @Body userCheckSpec: UserCheckSpec
    ): Flow<Response<Unit>>

}
