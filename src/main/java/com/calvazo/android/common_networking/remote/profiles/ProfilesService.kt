/*
 * Declares the Retrofit endpoints for reading and changing artist profiles, their followers and
 * follows, playlists and edit data. Most calls return an Arrow Either, so HTTP and network
 * failures arrive as a CallError value instead of an exception. The last three return the body
 * directly and report failures by throwing. Query arguments left null are dropped from the URL,
 * while page and from_index default to 0 and are always sent.
 */
package com.calvazo.android.common_networking.remote.profiles

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.FlagArtistProfileSpec
import com.calvazo.android.common_networking.remote.entities.RemoteFollowArtistProfileBody
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfilesService {
    /**
     * Both sort parameters lack defaults, so every caller must supply them. The list-typed
     * categories becomes one parameter per element, so ["a","b"] gives categories=a&categories=b.
     */
    @GET("profiles/{handle}")
    suspend fun getArtistProfile(
        @Path("handle") handle: String,
        @Query("playlists_sort_by") playlistsSortBy: String,
        @Query("clips_sort_by") clipsSortBy: String,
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
    ): Either<CallError, GetArtistProfileResponseEntity>

    /**
     * Here page is a required non-null Int, so each call must name its page. Followers and
     * following decode into the same response type.
     */
    @GET("profiles/{handle}/followers")
    suspend fun getFollowers(
        @Path("handle") handle: String,
        @Query("page") page: Int
    ): Either<CallError, GetProfileFollowResponse>

    @GET("profiles/{handle}/following")
    suspend fun getFollowing(
        @Path("handle") handle: String,
        @Query("page") page: Int,
    ): Either<CallError, GetProfileFollowResponse>

    /**
     * With a Unit result, any body the server sends is ignored; the caller learns only success or
     * CallError.
     */
    @GET("profiles/{handle}/recent_clips")
    suspend fun getArtistRecentClips(
        @Path("handle") handle: String
    ): Either<CallError, Unit>

    /**
     * No handle is sent, and the filter set matches getArtistProfile, but the Unit result discards
     * the reply body.
     */
    @GET("profiles/followers")
    suspend fun getProfilesFollowers(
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
    ): Either<CallError, Unit>

    /**
     * Same filters as getProfilesFollowers, but this call decodes the body into
     * GetProfileFollowResponse.
     */
    @GET("profiles/following")
    suspend fun getProfilesFollowing(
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
    ): Either<CallError, GetProfileFollowResponse>

    /**
     * The relative path keeps its trailing slash. The spec is encoded by the Retrofit converter,
     * and the reply body is dropped.
     */
    @POST("profiles/")
    suspend fun updateArtistProfile(
        @Body updateArtistProfileSpec: UpdateArtistProfileSpec
    ): Either<CallError, Unit>

    /**
     * The target profile travels in the body, unlike toggleProfileFollowStatus, which names the
     * handle in the URL.
     */
    @POST("profiles/follow")
    suspend fun followArtistProfile(
        @Body body: RemoteFollowArtistProfileBody
    ): Either<CallError, Unit>

    @POST("profiles/flag")
    suspend fun flagArtistProfile(
        @Body flagArtistProfileSpec: FlagArtistProfileSpec
    ): Either<CallError, Unit>

    /**
     * Not wrapped in Either, so a non-2xx status or network failure throws from this suspend call
     * and callers need their own catch.
     */
    @GET("profiles/{handle}/playlists")
    suspend fun getProfilePlaylists(
        @Path("handle") handle: String,
    ): ProfilePlaylistsResponse

    /**
     * Follows the profile when the signed-in user does not follow it yet, unfollows it otherwise.
     */
    @POST("profiles/{handle}/toggle_follow")
    suspend fun toggleProfileFollowStatus(
        @Path("handle") handle: String,
    ): FollowStatusResponse

    /**
     * This call also throws on failure. The literal segment "me" is fixed text, not a handle
     * placeholder.
     */
    @GET("profiles/me/edit")
    suspend fun getMyEditProfileData(): EditProfileData
}
