/*
 * Attaches a long-lived token as the Authorization header and adopts any token the server sends
 * back in the response's Authorization header. The token is kept in memory for outgoing requests
 * and also written to the preferences store through setLongLivedAuthToken.
 */
package com.calvazo.android.common_networking.remote.interceptors

import app.core2.PrefsDataStoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class ClerkAuthHeaderInterceptor(private val userPrefsDataStoreManager: PrefsDataStoreManager) :
    Interceptor {
    /**
     * Starts empty, so requests sent before a token is set or received carry an empty
     * Authorization value.
     */
    private var longLivedAuthToken = ""
    override fun intercept(chain: Chain): Response {
        val oldLongLivedAuthToken = longLivedAuthToken
        val newRequest: Request =
            chain.request().newBuilder()
                .header("Authorization", longLivedAuthToken)
                .build()
        val response = chain.proceed(newRequest)
        val respAuthHeader = "Authorization"
        if (response.headers.get(respAuthHeader) != null) {
            val newAuthToken = response.headers.get(respAuthHeader)
            // Only a changed token is stored, so a repeated token causes no write to the
            // preferences store.
            if (newAuthToken != oldLongLivedAuthToken) {
                // The new token is stored before the response is handed on
                runBlocking {
                    setLongLivedAuthToken(newAuthToken ?: "")
                }
            }
        }
        return response
    }

    suspend fun setLongLivedAuthToken(authToken: String) {
        longLivedAuthToken = authToken
        userPrefsDataStoreManager.updateAuthToken(authToken)
    }
}
