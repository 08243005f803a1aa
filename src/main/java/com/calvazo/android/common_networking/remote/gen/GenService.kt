/*
 * Declares the Retrofit endpoints for acting on one generated clip under gen/{id}/, plus image
 * prompting, trashing and share-asset builds. Retrofit builds the implementation from the
 * annotations: each @Path value fills its placeholder and each @Body object is serialized as the
 * request body. The return type picks the call style. Flow results need a Flow call adapter,
 * Either<CallError, …> comes from the Arrow Retrofit adapter, and plain suspend results throw on
 * failure. The set_metadata and increment_play_count/v2 endpoints are each declared twice, once as
 * a Flow and once as a suspend call, so callers can use either style. Share-asset generation takes
 * two steps: a start call, then polling by asset id.
 */
package com.calvazo.android.common_networking.remote.gen

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.ActionSpec
import com.calvazo.android.common_networking.remote.entities.AlignedLyricsSchema
import com.calvazo.android.common_networking.remote.entities.CanCommentSpec
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import com.calvazo.android.common_networking.remote.entities.FlagSpec
import com.calvazo.android.common_networking.remote.entities.ImagePromptSpec
import com.calvazo.android.common_networking.remote.entities.LikeSpec
import com.calvazo.android.common_networking.remote.entities.PlayCountSpec
import com.calvazo.android.common_networking.remote.entities.RemoteElviRixBody
import com.calvazo.android.common_networking.remote.entities.RemoteElviRixResponse
import com.calvazo.android.common_networking.remote.entities.RemoteUpdateReactionBody
import com.calvazo.android.common_networking.remote.entities.TimeOfSkipSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import com.calvazo.android.common_networking.remote.entities.UpdatedClipPromptSpec
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface GenService {

//  #/gen/{id}/

  @GET("gen/{clip_id}/wav_file/")
  fun getClipWavFile(@Path("clip_id") clipId: String): Flow<Response<Unit>>

  /**
   * This is a POST with no body, and Response<Unit> exposes only the status and headers, so
   * success must be read from the response code.
   */
  @POST("gen/{clip_id}/convert_wav/")
  fun generateWavFile(@Path("clip_id") clipId: String): Flow<Response<Unit>>

  /**
   * The placeholder is named gen_id here but clip_id in the wav endpoints; both fill the same path
   * segment after gen/.
   */
  @POST("gen/{gen_id}/like/")
  fun likeGen(@Path("gen_id") genId: String, @Body likeSpec: LikeSpec): Flow<Response<Unit>>

  @POST("gen/{gen_id}/set_visibility/")
  fun setVisibility(@Path("gen_id") genId: String,
                    @Body clipVisibilitySpec: ClipVisibilitySpec):
      Flow<Response<ClipVisibilityResponseEntity>>

  /**
   * This calls the same endpoint as setMetadata below. This form hands back the raw Response, so
   * the caller must check isSuccessful itself.
   */
  @POST("gen/{gen_id}/set_metadata/")
  fun setMetadataFlow(@Path("gen_id") genId: String, @Body clipMetadataSpec: ClipMetadataSpec):
      Flow<Response<ClipEditMetadataResponse>>

  /**
   * HTTP error statuses and I/O failures come back as the CallError side of the Either instead of
   * being thrown.
   */
  @POST("gen/{gen_id}/set_metadata/")
  suspend fun setMetadata(@Path("gen_id") genId: String, @Body clipMetadataSpec: ClipMetadataSpec):
      Either<CallError, ClipEditMetadataResponse>

  @POST("gen/{gen_id}/increment_skip_count/")
  fun incrementSkipCount(
    @Path("gen_id") genId: String,
    @Body timeOfSkipSpec: TimeOfSkipSpec,
  ) : Flow<Response<Unit>>

  /**
   * There is no Response wrapper here: the flow yields the decoded body, so the status code and
   * headers are not visible to the caller.
   */
  @POST("gen/{gen_id}/toggle_comments/")
  fun updateAllowComments(@Path("gen_id") genId: String,
                          @Body canCommentSpec: CanCommentSpec) : Flow<CanCommentSpec>

  @POST("gen/{gen_id}/increment_play_count/")
  fun incrementPlayCount(@Path("gen_id") genId: String): Flow<Response<Unit>>

  @POST("gen/{gen_id}/increment_play_count/v2")
  fun incrementPlayCountWithSpecFlow(
    @Path("gen_id") genId: String,
    @Body playCountSpec: PlayCountSpec
  ): Flow<Response<Unit>>

  /**
   * With no declared return type this returns Unit, and a non-2xx status is thrown as an exception
   * rather than returned.
   */
  @POST("gen/{gen_id}/increment_play_count/v2")
  suspend fun incrementPlayCountWithSpec(
    @Path("gen_id") genId: String, @Body playCountSpec: PlayCountSpec
  )

  @GET("gen/{clip_id}/aligned_lyrics/v2")
  suspend fun getAlignedLyrics(
    @Path("clip_id") clipId: String,
  ): Either<CallError, AlignedLyricsSchema>

 @POST("gen/{gen_id}/update_reaction_type/")
  suspend fun updateReactionType(
    @Path("gen_id") genId: String,
    @Body body: RemoteUpdateReactionBody
  ): Either<CallError, RemoteClipReaction>

  @POST("gen/{gen_id}/update_feedback_state/")
  fun updateFeedbackState(
    @Path("gen_id") genId: String,
    @Body feedbackSpec: FeedbackSpec
  ): Flow<Response<RemoteClipReaction>>

  @POST("gen/{gen_id}/update_flag_state/")
  fun updateFlagState(
    @Path("gen_id") genId: String,
    @Body flagSpec: FlagSpec
  ): Flow<Response<RemoteClipReaction>>

  @POST("gen/{gen_id}/increment_action_count/")
  suspend fun incrementActionCount(@Path("gen_id") genId: String, @Body actionSpec: ActionSpec)

  @POST("gen/prompt_image/")
  fun promptImage(@Body imagePromptSpec: ImagePromptSpec)
      : Flow<Response<PromptImageResponse>>

  /**
   * The path has no id, so what gets trashed is carried only in the TrashSpec body.
   */
  @POST("gen/trash/")
  fun trashGen(@Body trashSpec: TrashSpec): Flow<Response<ClipDeleteResponse>>

  @POST("gen/{gen_id}/set_clip_prompt/")
  fun setClipPrompt(
    @Path("gen_id") genId: String,
    @Body updatedClipPromptSpec: UpdatedClipPromptSpec
  ): Flow<Response<Unit>>

  /**
   * This starts an asynchronous asset build. Poll getElviRixGenerationStatus with the asset id
   * from the response until the build completes.
   */
  @POST("gen/{gen_id}/share_asset/")
  suspend fun startElviRixGeneration(
    @Path("gen_id") genId: String,
    @Body body: RemoteElviRixBody
  ): RemoteElviRixResponse

  /**
   * Unlike the start call, this is a GET with no trailing slash. A non-2xx status is thrown, so it
   * ends a polling loop unless the exception is caught.
   */
  @GET("gen/{gen_id}/share_asset/{asset_id}")
  suspend fun getElviRixGenerationStatus(
    @Path("gen_id") genId: String,
    @Path("asset_id") assetId: String
  ): RemoteElviRixResponse

}
