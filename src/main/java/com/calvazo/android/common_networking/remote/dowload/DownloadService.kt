/*
 * Fetches a file from a caller-supplied URL; @Streaming leaves the body unbuffered so it can be
 * read incrementally.
 */
package com.calvazo.android.common_networking.remote.dowload

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun downloadAudioFile(@Url fileUrl: String): ResponseBody
}
