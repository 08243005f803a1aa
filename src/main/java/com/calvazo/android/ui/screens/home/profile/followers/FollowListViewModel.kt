/*
 * Loads one user's followers or following page by page from ProfilesService into
 * ProfileFollowListState. Each event goes through process, which returns the next state: Refresh
 * fetches page 1 and replaces the list, LoadMore fetches the next page and appends, ProfileClicked
 * only emits navigation. fetchProfiles holds the shared request and result handling, turning
 * failures into a ShowError effect. Construction sends Refresh, so page 1 is requested without any
 * call from the screen.
 */
package com.calvazo.android.ui.screens.home.profile.followers

import androidx.lifecycle.SavedStateHandle
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.profiles.GetProfileFollowResponse
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import app.ui.followers.ScreenType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import ui.model2.RawText
import ui.model2.StringResource
import errors.toThrowable

/**
 * A missing userHandle becomes an empty string, and any screenType other than exactly "following",
 * none included, gives FOLLOWERS; loading starts true, so LoadMore is dropped until page 1
 * returns.
 */
class FollowListViewModel(
    savedStateHandle: SavedStateHandle,
    processorFactory: StoreFactory,
    private val profilesService: ProfilesService
) : BaseViewModel<ProfileFollowListState, ProfileFollowListEvent, ProfileFollowListEffect>(
    ProfileFollowListState(
        loading = true,
        profiles = persistentListOf(),
        userHandle = savedStateHandle.get("userHandle") ?: "",
        screenType = if (savedStateHandle.get<String>("screenType") == "following") {
            ScreenType.FOLLOWING
        } else {
            ScreenType.FOLLOWERS
        }
    ),
    processorFactory
) {
    init {
        dispatch(ProfileFollowListEvent.Refresh)
    }

    override suspend fun process(
        state: ProfileFollowListState,
        event: ProfileFollowListEvent,
        emit: suspend (ProfileFollowListEffect) -> Unit
    ): ProfileFollowListState {
        return when (event) {
            is ProfileFollowListEvent.Refresh -> fetchProfiles(state, false)
            is ProfileFollowListEvent.LoadMore -> {
                // Drops LoadMore while a page is in flight (the first one too) or when the total
                // is reached; this is what absorbs the repeated requests from the screen's
                // end-of-list check.
                if (state.loading || state.loadingMore || !state.hasMorePages) {
                    state
                } else {
                    fetchProfiles(state.copy(loadingMore = true), true)
                }
            }
            is ProfileFollowListEvent.ProfileClicked -> {
                val handle = event.profile.handle
                // Profiles without a handle produce no effect and leave the state unchanged.
                if (handle != null) {
                    emit(ProfileFollowListEffect.NavigateToProfile(handle))
                }
                state
            }
        }
    }

    private suspend fun fetchProfiles(
        state: ProfileFollowListState,
        loadMore: Boolean
    ): ProfileFollowListState {
        // Example: with currentPage 2, LoadMore asks for page 3; Refresh always asks for page 1.
        val nextPage = if (loadMore) state.currentPage + 1 else 1
        val userHandle = state.userHandle ?: ""

        val result: Either<CallError, GetProfileFollowResponse> =
            when (state.screenType) {
            ScreenType.FOLLOWERS -> profilesService.getFollowers(userHandle, nextPage)
            ScreenType.FOLLOWING -> profilesService.getFollowing(userHandle, nextPage)
        }

        return when (result) {
            is Either.Right -> {
                val response = result.value
                // Null entries are dropped and a missing list counts as empty; a missing total
                // counts as 0, which makes hasMorePages false below.
                val newProfiles = response.profiles?.filterNotNull() ?: emptyList()
                val numTotal = response.numTotalProfiles ?: 0

                if (loadMore) {
                    // With a total of 45 and pages of 20, 20 and 5 rows, the size goes 20, 40, 45,
                    // and the third page turns hasMorePages off.
                    val profiles = (state.profiles + newProfiles).toImmutableList()
                    state.copy(
                        loadingMore = false,
                        profiles = profiles,
                        currentPage = nextPage,
                        hasMorePages = profiles.size < numTotal
                    )
                } else {
                    // Refresh replaces the list and clears any earlier error; currentPage comes
                    // from the response, or 1 if it has none.
                    state.copy(
                        loading = false,
                        refreshing = false,
                        profiles = newProfiles.toImmutableList(),
                        currentPage = response.currentPage ?: 1,
                        hasMorePages = newProfiles.size < numTotal,
                        error = null
                    )
                }
            }
            is Either.Left -> {
                val error = result.value.toThrowable()
                // A message carried by the error is shown as it is; otherwise the fallback text
                // depends on which kind of load failed.
                val errorMessage = error.message?.let { RawText(it) } ?: when {
                    loadMore -> StringResource(R.string.error_loading_more)
                    else -> StringResource(R.string.error_loading_profiles)
                }

                sendEffect(ProfileFollowListEffect.ShowError(errorMessage))

                // A failed page load only clears loadingMore, keeping profiles and currentPage, so
                // the next LoadMore asks for the same page again; a failed refresh keeps the old
                // profiles but records the error.
                if (loadMore) {
                    state.copy(loadingMore = false)
                } else {
                    state.copy(
                        loading = false,
                        refreshing = false,
                        error = error.message?.let { RawText(it) } ?: StringResource(R.string.error_loading_profiles)
                    )
                }
            }
        }
    }
}
