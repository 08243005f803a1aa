/*
 * Retrofit endpoints for playlists: three GET calls that page through the caller's playlists or
 * load one playlist, and four POST calls that trash playlists, change their clips, create a
 * playlist or set its metadata. Each suspend call returns an Either, so a failed request comes
 * back as a Left CallError that callers must branch on, rather than as a thrown exception.
 */
package com.calvazo.android.common_networking.remote.playlist

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistMetadataResponse
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistTrashSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaylistService {

    /**
     * Null arguments are left out of the URL. Because page and from_index default to 0 and
     * show_trashed to false, a call with no arguments still sends those three. Each categories
     * entry becomes its own repeated categories parameter.
     */
    @GET("playlist/me")
    suspend fun getMyPlaylist(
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
        @Query("from_index") fromIndex: Int? = 0,
        @Query("show_trashed") showTrashed: Boolean? = false
    ): Either<CallError, PlaylistsSchema>

    /**
     * This call takes the same filters as getMyPlaylist, narrowed further by clip_id and
     * include_liked. It returns the same PlaylistsSchema shape.
     */
    @GET("playlist/me/clip_status")
    suspend fun getMyPlaylistClipStatus(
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
        @Query("from_index") fromIndex: Int? = 0,
        @Query("show_trashed") showTrashed: Boolean? = false,
        @Query("clip_id") clipId: String? = null,
        @Query("include_liked") includeLiked: Boolean? = null
    ): Either<CallError, PlaylistsSchema>

    /**
     * The id fills the path segment. Unlike the list calls, this one has no show_trashed filter
     * and yields a single PlaylistSchema.
     */
    @GET("playlist/{playlist_id}/")
    suspend fun getPlaylistById(
        @Path("playlist_id") playlistId: String,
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
    ): Either<CallError, PlaylistSchema>

    /**
     * A Unit Right value means the caller learns only whether the call succeeded.
     */
    @POST("playlist/trash/")
    suspend fun trashPlaylist(
        @Body playlistTrashSpec: PlaylistTrashSpec,
    ): Either<CallError, Unit>

    /**
     * As with trashPlaylist, nothing is returned on success, and the spec body alone decides which
     * clips change.
     */
    @POST("playlist/update_clips/")
    suspend fun updatePlaylistClips(
        @Body playlistUpdateClipsSpec: PlaylistUpdateClipsSpec,
    ): Either<CallError, Unit>

    /**
     * The created playlist comes back as the server reports it.
     */
    @POST("playlist/create/")
    suspend fun createPlaylist(
        @Body spec: PlaylistCreateSpec,
    ): Either<CallError, PlaylistSchema>

    /**
     * Both name and description are non-null in the body, so every call sends both.
     */
    @POST("playlist/set_metadata/")
    suspend fun setPlaylistTitle(
        @Body postUpdatePlaylistTitle: PostUpdatePlaylistTitle,
    ): Either<CallError, PlaylistMetadataResponse>

}
