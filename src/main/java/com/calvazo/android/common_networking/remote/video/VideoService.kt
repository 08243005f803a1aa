package com.calvazo.android.common_networking.remote.video

import retrofit2.Response
import kotlinx.coroutines.flow.Flow as j_2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Video generation endpoints; none is suspend, each returns a j_2 that performs the request.
 */
internal interface VideoService {
    @POST("video/generate/finish/")
    fun studioApiBotsVideosApiFinishVideoGeneration(): j_2<Response<Unit>>

    @POST("video/generate/{clip_id}/")
    fun studioApiBotsVideosApiGenerateVideo(
        @Path("clip_id") clipId: String
    ): j_2<Response<Unit>>

    @GET("video/generate/{clip_id}/status/")
    fun studioApiBotsVideosApiGetVideoStatus(
        @Path("clip_id") clipId: String
    ): j_2<Response<Unit>>
}
