/*
 * Drives a profile screen for the user named in the navigation route, either the signed-in user or
 * someone else. Screen calls, session, media and billing flows, and the hooks controller all
 * become events passed to dispatch. process reduces each event into a new ProfileScreenState.
 * Network and playback work runs in viewModelScope and reports back as Internal or Error events,
 * so results always re-enter through process. Effects raised there are renamed into ProfileEvent
 * values for the screen through events.
 */
package com.calvazo.android.ui.screens.home.profile

import mapping.toClip
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.session.config.SessionConfigRepository
import app.playback.MediaStateHolder
import app.playback.MediaManager
import app.playback.PlaybackController
import app.playback.loadAndPlayPlaylist
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.billing.SubscriptionStatusUpdater
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksViewModel
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksState
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.model2.UserHandle
import com.calvazo.android.ui.screens.playlist.isPlayerVisible
import song.ClipAction

/**
 * The initial state takes isSelf and the handle from the route, reads the share-video gate once at
 * construction, and starts hooks as Loading until the controller's first emission replaces it.
 */
class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    processorFactory: StoreFactory,
    private val profilesService: ProfilesService,
    private val mediaManager: PlaybackController,
    userSessionRepository: SessionConfigRepository,
    mediaMetadataManager: MediaStateHolder,
    statsigManager: StatsigManager,
    billingRepo: SubscriptionStatusUpdater,
    userHooksControllerFactory: UserHooksViewModel.Factory,
) : BaseViewModel<ProfileScreenState, ProfileScreenEvent, ProfileScreenEffect>(
    initialState = ProfileScreenState(
        isSelf = savedStateHandle.toRoute<NavDestination.Profile.ProfileScreenDestination>().isSelf,
        userHandle = UserHandle(savedStateHandle.toRoute<NavDestination.Profile.ProfileScreenDestination>().userHandle),
        isShowShareVideoGateEnabled = statsigManager.isEnabled(FeatureGate.SHOW_SHARE_VIDEO),
        userHooksState = UserHooksState.Loading,
    ),
    processorFactory = processorFactory,
) {
    /**
     * The raw route handle is used for follow toggles and reloads; the handle shown in state can
     * be replaced later by LoadProfileSucceeded.
     */
    private val userHandle = savedStateHandle.toRoute<NavDestination.Profile.ProfileScreenDestination>().userHandle
    /**
     * The controller runs in viewModelScope, so its work stops with this view model, and onCleared
     * also clears it explicitly.
     */
    private val userHooksController = userHooksControllerFactory.create(
        scope = viewModelScope,
        handle = userHandle,
        isSelf = savedStateHandle.toRoute<NavDestination.Profile.ProfileScreenDestination>().isSelf,
    )

    /** Failed service requests are forwarded as a GenericError event. */
    private val requestErrorHandler = CoroutineExceptionHandler { _, throwable ->
        dispatch(ProfileScreenEvent.Error.GenericError(throwable))
    }

    init {
        // Each hooks state, including repeats, is copied into ProfileScreenState.userHooksState by
        // the UserHooksLoaded branch of process.
        userHooksController.state
            .onEach { hooksState ->
                dispatch(ProfileScreenEvent.Internal.UserHooksLoaded(hooksState))
            }
            .launchIn(viewModelScope)

        // Session, visibility and reaction updates are bound only for the signed-in user's own
        // profile; another user's profile instead requests one load right away.
        if (savedStateHandle.toRoute<NavDestination.Profile.ProfileScreenDestination>().isSelf) {
            // Emits only when the session's user actually changes and drops null sessions;
            // UserLoaded leaves state unchanged in process, so this binding only routes errors
            // into UserLoadError, which clears isLoading.
            flowBinder.bind(
                userSessionRepository.state
                    .map { session -> session?.user }
                    .distinctUntilChanged()
                    .filterNotNull(),
                { ProfileScreenEvent.Internal.UserLoaded },
                { ProfileScreenEvent.Error.UserLoadError },
            )
            flowBinder.bind(
                mediaMetadataManager.visibilityFlow,
                { update -> ProfileScreenEvent.Internal.MediaVisibilityChanged(update) },
                { throwable -> ProfileScreenEvent.Error.GenericError(throwable) },
            )
            flowBinder.bind(
                mediaMetadataManager.reactionFlow,
                { update -> ProfileScreenEvent.Internal.MediaReactionChanged(update.clipId, update.reaction) },
                { throwable -> ProfileScreenEvent.Error.GenericError(throwable) },
            )
        } else {
            // Sets isLoading and starts the profile and playlist requests.
            dispatch(ProfileScreenEvent.Internal.LoadProfileRequested(UserHandle(userHandle)))
        }
        // Remix permission changes are tracked for both kinds of profile, unlike visibility and
        // reactions.
        flowBinder.bind(
            mediaMetadataManager.remixabilityFlow,
            { update -> ProfileScreenEvent.Internal.MediaRemixabilityChanged(update.clipId, update.canRemix) },
            { throwable -> ProfileScreenEvent.Error.GenericError(throwable) },
        )
        // Every billing state emission reloads the route's profile, for self and others alike; for
        // the signed-in user this is the only path that loads profile data. Because catch sits
        // after onEach, it sees upstream failures and failures from dispatch itself, and the
        // collection then ends.
        billingRepo.state
            .onEach {
                dispatch(ProfileScreenEvent.Internal.LoadProfileRequested(UserHandle(userHandle)))
            }
            .catch { throwable ->
                dispatch(ProfileScreenEvent.Error.GenericError(throwable))
            }
            .launchIn(viewModelScope)
    }

    /** ProfileScreen's navigation and message events: the effects under the names the screen uses. */
    val events: Flow<ProfileEvent> = effects.map { effect ->
        when (effect) {
            // The mapping is exhaustive, so a new ProfileScreenEffect subtype fails to compile
            // here until it is given a ProfileEvent.
            ProfileScreenEffect.NavigateToFollowers -> ProfileEvent.Followers
            ProfileScreenEffect.NavigateToFollowing -> ProfileEvent.Following
            is ProfileScreenEffect.ShowSnackbar -> ProfileEvent.ShowMessage(effect.message)
            is ProfileScreenEffect.NavigateToHooks -> ProfileEvent.OpenHooksFeed(effect.hookIndex)
            // Both edit effects lead to the same screen event; the edit data fetched into
            // NavigateToEditProfile is not passed on.
            ProfileScreenEffect.OnEditProfileClicked, is ProfileScreenEffect.NavigateToEditProfile -> ProfileEvent.EditProfile
        }
    }

    /**
     * Turned into the NavigateToFollowers effect in process and then into ProfileEvent.Followers
     * by events.
     */
    fun onFollowersClicked() = dispatch(ProfileScreenEvent.OnFollowersClicked)

    fun onFollowingClicked() = dispatch(ProfileScreenEvent.OnFollowingClicked)

    /** The snackbar's message was shown: cleared so the same text can show again. */
    fun onSnackBarShown() = dispatch(ProfileScreenEvent.OnResetSnackBar)

    /** The mini player shows once music has started; the screen lifts its snackbar above it. */
    fun isMiniPlayerVisible(): Boolean = mediaManager.state.value.isPlayerVisible()

    /**
     * The song rows' and the "more" sheet's actions the screen leaves to the view model; upgrade,
     * reuse prompt, edit and remix are navigation the screen does itself.
     */
    fun onClipAction(action: ClipAction) {
        // Play, Select and ShowMessage go through process as events; the toggle changes state
        // directly.
        when (action) {
            is ClipAction.Play -> dispatch(ProfileScreenEvent.OnSongClicked(action.clip))
            is ClipAction.Select -> dispatch(ProfileScreenEvent.OnSongOverflowOpened(action.clip.id))
            // reduce flips the playlist tab without an event, so no process branch handles this
            // toggle.
            ClipAction.TogglePlaylists -> reduce { state -> state.copy(isPlaylistTabSelected = !state.isPlaylistTabSelected) }
            is ClipAction.ShowMessage -> dispatch(ProfileScreenEvent.OnShowSnackbar(action.message))
            // Listed explicitly so the when stays exhaustive over ClipAction; these actions do
            // nothing here.
            ClipAction.Upgrade, ClipAction.Dismiss, is ClipAction.ReusePrompt, is ClipAction.Edit, is ClipAction.Remix -> Unit
        }
    }

    /**
     * Runs once per dispatched event and returns the next state. Branches wrapped in state.also
     * return the state untouched and only start work; network results come back later as new
     * events, so no branch waits on a request.
     */
    override suspend fun process(
        currentState: ProfileScreenState,
        event: ProfileScreenEvent,
        effects: suspend (ProfileScreenEffect) -> Unit,
    ): ProfileScreenState = currentState.let { state -> when (event) {
        is ProfileScreenEvent.OnResetSnackBar -> state.copy(snackBarMessage = "")
        is ProfileScreenEvent.OnFollowClicked -> state.also {
            // Failures in this request go to requestErrorHandler and become GenericError.
            viewModelScope.launch(requestErrorHandler) {
                val response = profilesService.toggleProfileFollowStatus(userHandle)
                // Any status other than "success" changes nothing and dispatches nothing, not even
                // an error.
                if (response.status == "success") {
                    dispatch(ProfileScreenEvent.Internal.FollowStateToggled)
                }
            }
        }
        is ProfileScreenEvent.OnEditProfileClicked -> state.also {
            // The effect is emitted only after the edit data arrives; a failed fetch ends in
            // GenericError and no navigation happens.
            viewModelScope.launch(requestErrorHandler) {
                val response = profilesService.getMyEditProfileData()
                effects(ProfileScreenEffect.NavigateToEditProfile(response))
            }
        }
        is ProfileScreenEvent.OnPlayClicked -> state.also {
            // Reads clips from the view model's live state rather than the state passed in, and
            // first() requires that list to be non-empty.
            with(mediaManager) {
                // Map clips
                val clips = this@ProfileViewModel.state.value.clips.map { listData ->
                    listData.toClip()
                }
                // Play from the first of the mapped clips
                loadAndPlayPlaylist(
                    playlist = clips,
                    chosen = clips.first(),
                )
            }
        }
        is ProfileScreenEvent.OnSongClicked -> state.also {
            with(mediaManager) {
                // The clicked song is matched by id against a fresh mapping of all clips, so the
                // playlist handed to playback is the whole profile list.
                val song = event.song
                // Map all clips
                val clips = state.clips.map { listData ->
                    listData.toClip()
                }
                // Find the matching clip; nothing is played if a reload dropped it
                val clip = clips.firstOrNull { it.id == song.id } ?: return@also
                // Play song using the list of clips
                loadAndPlayPlaylist(playlist = clips, chosen = clip)
            }
        }

        is ProfileScreenEvent.OnSongOverflowOpened -> state.copy(songIdToOperate = event.songId)
        is ProfileScreenEvent.OnSongDeleted -> {
            val entityToRemove = event.deletedSong

            // Precondition: the deleted song must still be in clips, because first throws when no
            // id matches.
            val clipToRemove = state.clips.first { it.id == entityToRemove.id }

            // minus removes the first element equal to the matched clip; the removed clip is kept
            // in deletedSong.
            val updatedList = state.clips.minus(clipToRemove)
            (mediaManager as MediaManager).removeFromQueue(entityToRemove.id)
            state.copy(
                clips = updatedList,
                deletedSong = clipToRemove,
            )
        }

        is ProfileScreenEvent.OnSongRenamed -> {
            // Only entries whose id matches are replaced by the renamed entity; every other entry
            // keeps its position and value.
            val renamedEntity = event.renamedSong
            val updatedClips = state.clips.map { clip ->
                if (clip.id == renamedEntity.id) {
                    renamedEntity
                } else {
                    clip
                }
            }
            val oldClip = renamedEntity.toClip()
            val newClip = oldClip.copy(title = renamedEntity.title)
            (mediaManager as MediaManager).replaceClip(oldClip, newClip)

            state.copy(
                clips = updatedClips,
            )
        }

        // Navigation is emitted while processing and the state returns unchanged.
        ProfileScreenEvent.OnFollowersClicked -> {
            effects(ProfileScreenEffect.NavigateToFollowers)
            state
        }

        ProfileScreenEvent.OnFollowingClicked -> {
            effects(ProfileScreenEffect.NavigateToFollowing)
            state
        }

        is ProfileScreenEvent.OnShowSnackbar -> {
            val snackbarMessage = event.message

            state.also {
                // sendEffect runs in its own coroutine, so process returns without waiting for the
                // snackbar effect to be delivered.
                viewModelScope.launch { sendEffect(ProfileScreenEffect.ShowSnackbar(snackbarMessage)) }
            }
        }
        ProfileScreenEvent.Internal.UserLoaded -> state
        is ProfileScreenEvent.Internal.LoadProfileRequested -> {
            // This local handle shadows the field, so the load targets whatever handle the event
            // carries.
            val userHandle = event.userHandle.handle
            state.copy(isLoading = true).also {
                // isLoading is already true in the returned state; either success or GenericError
                // from the handler sets it back to false.
                viewModelScope.launch(requestErrorHandler) {
                    val userData = profilesService.getUserProfile(userHandle)
                    // The playlist request starts only after the profile request returns; if
                    // either throws, nothing is dispatched as success.
                    val userPlaylists = profilesService.getProfilePlaylists(userHandle).playlists

                    dispatch(
                        ProfileScreenEvent.Internal.LoadProfileSucceeded(
                            isFollowing = userData.isFollowed,
                            userHandle = userData.handle,
                            avatarImageUrl = userData.avatarImageUrl,
                            followerCount = userData.followerCount,
                            followingCount = userData.followingCount,
                            displayName = userData.displayName,
                            userId = userData.id,
                            playlists = userPlaylists,
                            clips = userData.clips,
                        ),
                    )
                }
            }
        }
        is ProfileScreenEvent.Error.GenericError -> {
            // Errors are recorded to Crashlytics and only end loading; no message is shown.
            FirebaseCrashlytics.getInstance().recordException(event.throwable)
            state.copy(isLoading = false)
        }
        ProfileScreenEvent.Error.UserLoadError -> state.copy(isLoading = false)
        is ProfileScreenEvent.Internal.LoadProfileSucceeded -> state.copy(
            isLoading = false,
            isFollowing = event.isFollowing,
            userHandle = event.userHandle,
            avatarImageUrl = event.avatarImageUrl,
            followerCount = event.followerCount,
            followingCount = event.followingCount,
            userName = event.displayName,
            userId = event.userId,
            playlists = event.playlists,
            clips = event.clips,
        )

        ProfileScreenEvent.Internal.FollowStateToggled -> {
            // followerCount is nullable; null stays null, otherwise the count follows the new
            // follow state, for example 10 becomes 11 on follow and 9 on unfollow.
            val isFollowing = !state.isFollowing
            var currentFollowerCount: Int? = state.followerCount

            // The count is derived from the flipped flag, not from the server response, which is
            // used only for its status.
            currentFollowerCount = if (isFollowing) {
                currentFollowerCount?.plus(1)
            } else {
                currentFollowerCount?.dec()
            }
            state.copy(isFollowing = isFollowing, followerCount = currentFollowerCount)
        }

        is ProfileScreenEvent.Internal.MediaRemixabilityChanged -> {
            // Clips are matched by id; a missing clip or an unchanged value returns the same state
            // object, so only a real change produces a new state.
            state.clips.find { it.id == event.clipId }?.let { clip ->
                if (clip.canRemix != event.canRemix) {
                    val updatedClip = clip.copy(
                        canRemix = event.canRemix,
                    )
                    // Example: with clips A, B, C and a change for B, the result is A, B', C with
                    // the order kept.
                    val updatedClips = state.clips.map { if (it.id == clip.id) updatedClip else it }
                    state.copy(
                        clips = updatedClips,
                    )
                } else {
                    state
                }
            } ?: state
        }

        is ProfileScreenEvent.Internal.MediaReactionChanged -> {
            // Same find, compare and replace pattern as remixability, applied to the reaction.
            state.clips.find { it.id == event.clipId }?.let { clip ->
                if (clip.reaction != event.reaction) {
                    val updatedClip = clip.copy(
                        reaction = event.reaction,
                    )
                    val updatedClips = state.clips.map { if (it.id == clip.id) updatedClip else it }
                    state.copy(
                        clips = updatedClips,
                    )
                } else {
                    state
                }
            } ?: state
        }

        is ProfileScreenEvent.Internal.MediaVisibilityChanged -> {
            // Same pattern for isPublic; the clip id comes from inside the visibility update.
            state.clips.find { it.id == event.visibility.clipId }?.let { clip ->
                if (clip.isPublic != event.visibility.isPublic) {
                    val updatedClip = clip.copy(
                        isPublic = event.visibility.isPublic,
                    )
                    val updatedClips = state.clips.map { if (it.id == clip.id) updatedClip else it }
                    state.copy(
                        clips = updatedClips,
                    )
                } else {
                    state
                }
            } ?: state
        }

        is ProfileScreenEvent.OnHookCardTapped ->
            state.also {
                // The tapped hook's index goes out unchanged; events turns it into OpenHooksFeed.
                effects(ProfileScreenEffect.NavigateToHooks(event.hookIndex))
            }

        is ProfileScreenEvent.Internal.UserHooksLoaded ->
            state.copy(
                userHooksState = event.userHooksState,
            )
    } }

    /**
     * The hooks controller is cleared after the base class has done its own cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        userHooksController.clear()
    }
}
