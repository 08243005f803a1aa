/*
 * Sets Content-Type to application/x-www-form-urlencoded on each request it handles, replacing any
 * earlier value, and leaves the rest of the request unchanged.
 */
package com.calvazo.android.common_networking.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class ClerkMetadataHeaderInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        val newRequest: Request =
            chain.request().newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .build()
        return chain.proceed(newRequest)
    }
}
