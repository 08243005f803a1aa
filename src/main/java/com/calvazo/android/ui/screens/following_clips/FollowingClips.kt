package com.calvazo.android.ui.screens.following_clips

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import app.songlist.SongListData
import clips.ClipsRepository
import com.calvazo.android.common_networking.remote.entities.FollowingFeedRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import mappers.SongListMapper

/**
 * Clips from the creators the user follows, newest first as the server sends them; clips that
 * don't map to a song row are left out.
 */
suspend fun ClipsRepository.getFollowingClips(): Either<CallError, ImmutableList<SongListData>> =
    clipsService.getFollowingClipsFeed(FollowingFeedRequest()).map { response ->
        response.clips.mapNotNull(SongListMapper::toSongListData).toImmutableList()
    }
