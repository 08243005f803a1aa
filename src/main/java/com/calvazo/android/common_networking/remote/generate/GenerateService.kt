/*
 * Declares the Retrofit endpoints under generate/ for fetching and concatenating clips, listing
 * generation requests, and running song, lyrics, style-upsample and tag-upsample generations. The
 * generation, lyrics and upsample endpoints each appear twice: as a Flow form and as a suspend
 * form that hit the same URL. Every result is wrapped in Response, so HTTP error statuses reach
 * the caller as values and must be checked with isSuccessful.
 */
package com.calvazo.android.common_networking.remote.generate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.GenConcatSpec
import com.calvazo.android.common_networking.remote.entities.GenLyricsRequestId
import com.calvazo.android.common_networking.remote.entities.GenLyricsSchema
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSchema
import com.calvazo.android.common_networking.remote.entities.GenUpsampleSpec
import com.calvazo.android.common_networking.remote.entities.GenUpsampleTagsSchema
import com.calvazo.android.common_networking.remote.entities.GenUpsampleTagsSpec
import com.calvazo.android.common_networking.remote.entities.GenerationRequestSchema
import com.calvazo.android.common_networking.remote.entities.GenerationRequestSimpleSchema
import com.calvazo.android.common_networking.remote.entities.RecommendStylesSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface GenerateService {
  @GET("generate/clip/{clip_id}")
  fun generateApiGetClip(@Path("clip_id") clipId: String): Flow<Response<RemoteClip>>

  @POST("generate/concat/")
  fun generateApiConcatGenerations(@Body genConcatSpec: GenConcatSpec):
      Flow<Response<GenerationRequestSimpleSchema>>

  /**
   * The v2 route takes the same GenConcatSpec body as concat/ above. concat/ answers with a
   * GenerationRequestSimpleSchema, while this route answers with a full RemoteClip.
   */
  @POST("generate/concat/v2/")
  fun generateApiConcatGenerationsV2(@Body genConcatSpec: GenConcatSpec):
      Flow<Response<RemoteClip>>

  @GET("generate/get_recommend_styles/")
  fun generateApiGetRecommendStyles(): Flow<Response<RecommendStylesSchema>>

  /**
   * Retrofit leaves out any query parameter whose value is null, so only the filters that are
   * given go on the URL. page and from_index default to 0 and are sent unless a caller passes
   * null. A list is sent as repeated keys, e.g. categories = [a, b] gives
   * categories=a&categories=b, and Booleans appear as true or false.
   */
  @GET("generate/requests/")
  fun generateApiGetGenRequests(
    @Query("page") page: Int? = 0,
    @Query("query") query: String? = null,
    @Query("categories") categories: List<String>? = null,
    @Query("ids") ids: String? = null,
    @Query("status") status: String? = null,
    @Query("is_liked") isLiked: Boolean? = null,
    @Query("is_public") isPublic: Boolean? = null,
    @Query("is_not_disliked") isNotDisliked: Boolean? = null,
    @Query("add_preset_clips") addPresetClips: Boolean? = null,
    @Query("is_trashed") isTrashed: Boolean? = null,
    @Query("from_index") fromIndex: Int? = 0
  ): Flow<Response<List<GenerationRequestSchema>>>

  //
  // Generation
  //

  @POST("generate/v2/")
  fun generateApiRunGenerationV2Flow(@Body genParamsSpec: GenParamsSpec):
    Flow<Response<GenerationRequestSchema>>

  /**
   * This is the suspend form of the call above. Because it returns Response rather than the bare
   * body, a non-2xx status is not thrown.
   */
  @POST("generate/v2/")
  suspend fun generateApiRunGenerationV2(
    @Body genParamsSpec: GenParamsSpec
  ): Response<GenerationRequestSchema>


  //
  // Lyrics
  //

  @POST("generate/lyrics/")
  fun runLyricsGenerationFlow(@Body genLyricsSpec: GenLyricsSpec) :
    Flow<Response<GenLyricsRequestId>>

  @POST("generate/lyrics/")
  suspend fun runLyricsGeneration(@Body genLyricsSpec: GenLyricsSpec) :
    Response<GenLyricsRequestId>

  /**
   * Reads back a lyrics request by its id, on the same generate/lyrics/ prefix that the POST above
   * sends to.
   */
  @GET("generate/lyrics/{request_id}")
  fun getLyricsGenerationFlow(
    @Path("request_id") requestId: String
  ): Flow<Response<GenLyricsSchema>>

  @GET("generate/lyrics/{request_id}")
  suspend fun getLyricsGeneration(
    @Path("request_id") requestId: String
  ): Response<GenLyricsSchema>

  //
  // Style upsample
  //

  @POST("generate/upsample/")
  fun runUpsampleGenerationFlow(@Body genUpsampleSpec: GenUpsampleSpec) :
    Flow<Response<GenUpsampleSchema>>

  /**
   * Style upsample and tags upsample use separate routes, upsample/ and upsample-tags/, each with
   * its own spec and schema types.
   */
  @POST("generate/upsample/")
  suspend fun runUpsampleGeneration(@Body genUpsampleSpec: GenUpsampleSpec) :
    Response<GenUpsampleSchema>

  //
  // Tags upsample
  //

  @POST("generate/upsample-tags/")
  fun runUpsampleTagsGenerationFlow(@Body genUpsampleTagsSpec: GenUpsampleTagsSpec) :
    Flow<Response<GenUpsampleTagsSchema>>

  @POST("generate/upsample-tags/")
  suspend fun runUpsampleTagsGeneration(@Body genUpsampleTagsSpec: GenUpsampleTagsSpec) :
    Response<GenUpsampleTagsSchema>

}
