/*
 * Retrofit endpoints for playlist play counts and visibility; both are POSTs with the playlist id
 * in the path and a JSON body.
 */
package com.calvazo.android.common_networking.remote.playlist_reaction

import com.calvazo.android.common_networking.remote.entities.IncrementPlaylistPlayCountSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistVisibilitySpec
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaylistReactionService {
    /**
     * Returns a Flow rather than suspending, which needs a Flow call adapter registered with
     * Retrofit.
     */
    @POST("playlist/{playlist_id}/increment_play_count/")
    fun playlistReactionApiIncrementPlayCount(
        @Path("playlist_id") playlistId: String,
        @Body spec: IncrementPlaylistPlayCountSpec,
    ): Flow<Response<Unit>>

    /**
     * Suspends and returns the raw Response, so HTTP error codes arrive as unsuccessful responses
     * rather than exceptions.
     */
    @POST("playlist/{playlist_id}/set_visibility/")
    suspend fun setVisibility(
        @Path("playlist_id") id: String,
        @Body spec: PlaylistVisibilitySpec,
    ): Response<Unit>
}
