/*
 * Passes each request on unchanged and returns the downstream response as it arrived, without
 * reading or altering the body.
 */
package com.calvazo.android.common_networking.remote.interceptors

import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response

class JsonPrettyPrinterInterceptor : Interceptor {
  private val json = Json { prettyPrint = true }

  override fun intercept(chain: Chain): Response {
    val request = chain.request()

    val response = chain.proceed(request)

    return response
  }
}
