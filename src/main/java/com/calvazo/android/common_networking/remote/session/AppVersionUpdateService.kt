/*
 * Declares a Retrofit call that posts an app version update request and delivers the raw response
 * through a Flow.
 */
package com.calvazo.android.common_networking.remote.session

import retrofit2.Response
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API endpoints for "app_version_update/".
 */
interface AppVersionUpdateService {
    /**
     * Returning Response leaves status checks to the caller, and its body is null on non-success
     * codes.
     */
    @POST("app_version_update/")
    fun checkAppVersionUpdate(
        @Body appVersionUpdateRequest: AppVersionUpdateRequest,
    ): Flow<Response<AppVersionUpdateResponse>>
}
