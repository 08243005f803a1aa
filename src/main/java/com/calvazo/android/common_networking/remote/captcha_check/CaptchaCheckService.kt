package com.calvazo.android.common_networking.remote.captcha_check

import com.calvazo.android.common_networking.remote.entities.CheckCaptchaRequest
import com.calvazo.android.common_networking.remote.entities.CheckCaptchaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CaptchaCheckService {
    /** Whether the given action needs a captcha token before it is sent. */
    @POST("c/check")
    suspend fun checkCaptchaIsRequired(@Body request: CheckCaptchaRequest): Response<CheckCaptchaResponse>
}
