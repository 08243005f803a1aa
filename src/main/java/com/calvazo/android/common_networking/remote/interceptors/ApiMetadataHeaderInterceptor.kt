/*
 * Adds client metadata headers to every API request and records the session id the server returns.
 * The anonymous id is read from the analytics manager's state at request time, and the session-id
 * response header is handed back to that same manager.
 */
package com.calvazo.android.common_networking.remote.interceptors

import android.content.Context
import app.core2.AnalyticsIdManager
import app.core2.AnalyticsIdManagerImpl
import app.ui.compose.getAppVersionName
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class ApiMetadataHeaderInterceptor(
    private val context: Context, private val analyticsIdManager: AnalyticsIdManager):
    Interceptor {

    /**
     * The cast requires the injected manager to be an AnalyticsIdManagerImpl; any other
     * implementation throws ClassCastException when the interceptor is built.
     */
    private val anonymousIdStateFlow = (analyticsIdManager as AnalyticsIdManagerImpl).anonymousIdState

    override fun intercept(chain: Chain): Response {
        val locale = Locale.getDefault()
        val languageTag = locale.toLanguageTag()

        // When no anonymous id is set, the literal text null is sent as the header value.
        val newRequest: Request =
            chain.request().newBuilder()
                .header("anonymous-id", anonymousIdStateFlow.value ?: "null")
                .header("Content-Type", "application/json")
                .header("Accept-Language", languageTag)
                .header("x-suno-client", "android ${getAppVersionName(context)}")
                .build()

        val response = chain.proceed(newRequest)

        val sessionId = response.headers["session-id"]
        if (sessionId != null) {
            (analyticsIdManager as AnalyticsIdManagerImpl).setSessionId(sessionId)
        }
        return response
    }
}
