/*
 * Adds a bearer Authorization header built from the token most recently passed to setJwtAuthToken.
 */
package com.calvazo.android.common_networking.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class SunoAuthHeaderInterceptor : Interceptor {
    /**
     * Empty until setJwtAuthToken runs, so earlier requests carry an empty Authorization value.
     */
    private var jwtAuthorizationToken = ""
    override fun intercept(chain: Chain): Response {
        val newRequest: Request =
            chain.request().newBuilder()
                .header("Authorization", jwtAuthorizationToken)
                .build()
        return chain.proceed(newRequest)
    }

    fun setJwtAuthToken(authToken: String) {
        // For example, abc becomes Bearer abc.
        jwtAuthorizationToken = "Bearer " + authToken
    }
}
