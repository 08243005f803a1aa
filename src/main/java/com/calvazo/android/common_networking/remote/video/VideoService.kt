package com.calvazo.android.common_networking.remote.video

import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Video generation endpoints; none is suspend, each returns a Flow that performs the request.
 */
internal interface VideoService {
    @POST("video/generate/finish/")
    fun studioApiBotsVideosApiFinishVideoGeneration(): Flow<Response<Unit>>

    @POST("video/generate/{clip_id}/")
    fun studioApiBotsVideosApiGenerateVideo(
        @Path("clip_id") clipId: String
    ): Flow<Response<Unit>>

    @GET("video/generate/{clip_id}/status/")
    fun studioApiBotsVideosApiGetVideoStatus(
        @Path("clip_id") clipId: String
    ): Flow<Response<Unit>>
}
