/*
 * Drives the playback screen for one hook clip as an MVI store: `process` turns each event into a
 * new `HookClipPlayerUiState`, and may command the shared player, launch background work in
 * `scope` or emit one-off effects. Two player listeners are attached at construction, and the
 * position listener starts a polling coroutine only while the player reports playing. Each
 * non-null metadata emission triggers a lyrics fetch for the clip currently in state. `onCleared`
 * must run last: it detaches everything, reports a close event if a session exists, and stops and
 * releases the shared player.
 */
package com.calvazo.android.ui.screens.hooks.clip

import analytics.hooks.ClipAnalyticsAction
import analytics.hooks.ClipAnalyticsTracker
import arrow.core.Either
import app.hooks.feed.ClipSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_analytics.hooks.HookClipAnalyticsContext
import app.hooks.feed.ClipPlayerListener
import app.clip.hook.PositionPollingCoroutine
import androidx.media3.common.Player
import sheetstate.ClipDetailState as CommentsVisibleState
import sheetstate.Hidden as HiddenSheetState
import sheetstate.RemixState as RemixSelectionVisibleState
import app.clip.hook.ShareVisibleState
import app.clip.hook.SongActionsVisibleState
import app.hooks.LocalHookData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sharelink.ShareLinkRepository
import app.playback.MediaStateHolder
import app.songlist.Clip
import app.mvi.BaseStore
import app.mvi.StoreFactory
import app.reaction.Reaction2 as ClipReaction
import clips.ClipsRepository
import app.share.ShareTarget
import app.share.VideoSharePlatform
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import app.reaction.ClipReactionRepository

/**
 * The two feature gates are read once here into the initial state, so gate changes after
 * construction are not seen by this store.
 */
class ClipPlayerViewModel(
    coroutineScope: CoroutineScope,
    hook: LocalHookData,
    statsigManager: StatsigManager,
    processorFactory: StoreFactory,
    internal val clipMediaManager: ClipSession,
    private val shareLinkRepository: ShareLinkRepository,
    private val updateClipReactionUseCase: ClipReactionRepository,
    private val clipsRepository: ClipsRepository,
    mediaMetadataManager: MediaStateHolder,
) : BaseStore<HookClipPlayerUiState, HookClipPlayerEvent, HookClipPlayerEffect>(
    HookClipPlayerUiState(
        hook = hook,
        isShowShareVideoGateEnabled = statsigManager.checkGate(FeatureGate.SHOW_SHARE_VIDEO),
        isRemixClipGateEnabled = statsigManager.checkGate(FeatureGate.REMIX_CLIP),
    ),
    processorFactory,
    coroutineScope,
) {

    /**
     * At most one polling job is meant to exist, because it is cancelled before every replacement
     * and again in `onCleared`.
     */
    var job: Job? = null

    /**
     * The same instance is registered in `init`, handed to `startPlayback` and removed in
     * `onCleared`, so it must not be recreated.
     */
    private val playbackListener = ClipPlayerListener(clipMediaManager)

    // Polls the position while playing, as the first commit's app.clip.hook.ClipPlayerListener
    // (pending) does on its isPlaying change; job is that listener's polling job.
    private val positionListener = object : Player.Listener {
        // The old job is cancelled first, so two `true` callbacks in a row still leave only one
        // polling coroutine running.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            job?.cancel()
            job = if (isPlaying) scope.launch { PositionPollingCoroutine(this@ClipPlayerViewModel).run() } else null
        }
    }

    /**
     * Both listeners go onto the player from `getOrCreatePlayer`, so constructing the store may
     * create the shared player.
     */
    init {
        clipMediaManager.sharedPlayer.getOrCreatePlayer().addListener(playbackListener)
        clipMediaManager.sharedPlayer.getOrCreatePlayer().addListener(positionListener)
        // Load aligned lyrics for the current clip whenever media metadata arrives
        mediaMetadataManager.reactionFlow
            .filterNotNull()
            .map { state.value.clip }
            .onEach { clip -> loadLyrics(clip) }
            .launchIn(scope)
    }

    /**
     * Fetches only when both `lyrics` and `prompt` are null. A failed fetch is reported to
     * Crashlytics and leaves state unchanged. Aligned words are joined with no separator, so
     * chunks "Hel" and "lo" give "Hello", and an empty list gives "". Null `alignedWords` sets
     * lyrics to null.
     */
    private suspend fun loadLyrics(clip: Clip) {
        if ((clip.lyrics ?: clip.prompt) != null) {
            return
        }
        when (val result = clipsRepository.getAlignedLyrics(clip.id.value)) {
            is Either.Left -> {
                FirebaseCrashlytics.getInstance().recordException(result.value)
            }
            is Either.Right -> {
                val lyrics = result.value.alignedWords?.let { words ->
                    var text = ""
                    for (chunk in words) {
                        text += chunk.word
                    }
                    text
                }
                reduce { it.copy(lyrics = lyrics) }
            }
        }
    }

    /**
     * Listeners are removed before `stop()` below, so any playing-state change caused by stopping
     * cannot relaunch position polling.
     */
    override fun onCleared() {
        job?.cancel()
        job = null
        val playerHolder = clipMediaManager.sharedPlayer
        playerHolder.getOrCreatePlayer().removeListener(playbackListener)
        playerHolder.getOrCreatePlayer().removeListener(positionListener)

        clipMediaManager.isActive.set(false)
        // `getAndSet(null)` takes the current clip state and clears it in one step, so only the
        // caller that receives it reports the close event.
        val currentClipDetails = clipMediaManager.currentClipState.getAndSet(null)

        if (currentClipDetails != null) {
            playerHolder.getOrCreatePlayer().removeListener(currentClipDetails.listener)
            // The position is read here, while the player is still loaded, because `stop` and
            // `clearMediaItems` run afterwards.
            val positionWhenClosed = currentClipDetails.player.player.currentPosition.toDuration(DurationUnit.MILLISECONDS)
            // Requires `volumeProvider` to be a `ClipAnalyticsTracker`, otherwise this cast
            // throws.
            val tracker = clipMediaManager.volumeProvider as ClipAnalyticsTracker
            val clip = currentClipDetails.clip
            val session = tracker.clipSession.get()
            // With no active clip session the close event is skipped entirely.
            if (session != null) {
                val isCurrentSong = clip.id == tracker.currentSongId.get()
                // Converts to fractional seconds, so 1500 ms becomes 1.5.
                val clipStart = currentClipDetails.initialPlayStartPositionMillis.toDouble(DurationUnit.SECONDS)
                val position = positionWhenClosed.toDouble(DurationUnit.SECONDS)
                val played = currentClipDetails.accumulatedPlaybackMillis.toDouble(DurationUnit.SECONDS)
                // Negative accumulated playback is clamped to 0.0 before reporting.
                val playedSeconds = if (played < 0.0) 0.0 else played
                val volume = tracker.volumeSource.getVolumeLevel()
                val context = HookClipAnalyticsContext(
                    clipStart,
                    position,
                    playedSeconds,
                    session.clipSessionId.value,
                    session.previousHookSessionId.value,
                    volume,
                    "android",
                    isCurrentSong,
                    null,
                )
                tracker.enqueueClipEvent(ClipAnalyticsAction.CloseClipPlayerPauseSong, context)
            }
        }

        val player = playerHolder.getOrCreatePlayer()
        player.stop()
        player.clearMediaItems()
        playerHolder.release()
    }

    /**
     * Slow work is launched in `scope` so this reducer returns the new state at once. Effects from
     * those launches arrive after the state is returned.
     */
    override suspend fun process(
        state: HookClipPlayerUiState,
        event: HookClipPlayerEvent,
        emit: suspend (HookClipPlayerEffect) -> Unit,
    ): HookClipPlayerUiState {
        return when (event) {
            HookClipPlayerEvent.StartPlayback -> {
                // `isPlaying` is set true right away, before `startPlayback` has finished.
                scope.launch { clipMediaManager.startPlayback(state.clip, playbackListener) }
                state.copy(isPlaying = true)
            }

            // The toggle follows the state flag, not the player's own playing status.
            HookClipPlayerEvent.PlayPause -> {
                if (state.isPlaying) {
                    clipMediaManager.sharedPlayer.getOrCreatePlayer().pause()
                } else {
                    clipMediaManager.sharedPlayer.getOrCreatePlayer().play()
                }
                state.copy(isPlaying = !state.isPlaying)
            }

            is HookClipPlayerEvent.Seek -> {
                // The fraction scales the player's duration, so 0.25 of a 200000 ms clip seeks to
                // 50000 ms.
                val position = (event.percentage * clipMediaManager.sharedPlayer.getOrCreatePlayer().player.duration).toLong()
                clipMediaManager.sharedPlayer.getOrCreatePlayer().seekTo(position)
                state.copy(progressPercentage = event.percentage)
            }

            HookClipPlayerEvent.ScrubForward -> {
                // Jumps 10 s ahead. No clamping is done here, and the progress in state is left as
                // it is.
                val position = clipMediaManager.sharedPlayer.getOrCreatePlayer().player.currentPosition + 10000
                clipMediaManager.sharedPlayer.getOrCreatePlayer().seekTo(position)
                state
            }

            HookClipPlayerEvent.ScrubBackward -> {
                // Jumps 10 s back with no clamping, so from 3000 ms this passes -7000 to `seekTo`.
                val position = clipMediaManager.sharedPlayer.getOrCreatePlayer().player.currentPosition - 10000
                clipMediaManager.sharedPlayer.getOrCreatePlayer().seekTo(position)
                state
            }

            HookClipPlayerEvent.ToggleLike -> {
                val like = ClipReaction.LIKE
                // The repository is given whether the clip was liked before this toggle. The state
                // below updates at once, without waiting for that call.
                scope.launch { updateClipReactionUseCase.toggleLike(state.clip.id, state.clip.reaction == like) }
                // LIKE becomes null; any other reaction, including null, becomes LIKE.
                val reaction = if (state.clip.reaction == like) null else like
                val clip = state.clip.copy(reaction = reaction)
                // The changed clip is written back inside `hook`.
                state.copy(hook = state.hook.copy(clip = clip))
            }

            HookClipPlayerEvent.ShowComments -> state.copy(bottomSheetState = CommentsVisibleState)

            // The share-video gate value is passed into the sheet state, so the sheet follows the
            // value read at construction.
            HookClipPlayerEvent.ShowShare ->
                state.copy(bottomSheetState = ShareVisibleState(state.isShowShareVideoGateEnabled))

            HookClipPlayerEvent.ShowSongActions ->
                state.copy(bottomSheetState = SongActionsVisibleState(state.isShowShareVideoGateEnabled))

            is HookClipPlayerEvent.StartShare -> {
                // The sheet is hidden immediately, whichever platform is chosen and whether or not
                // sharing later succeeds.
                val clip = state.clip
                when (val platform = event.platform) {
                    is ShareTarget -> {
                        val clipId = clip.id
                        scope.launch {
                            // If no link comes back, nothing is emitted.
                            shareLinkRepository.getShareLink(clipId, platform.name)?.let { link ->
                                emit(HookClipPlayerEffect.ShareLink(link, platform))
                            }
                        }
                    }

                    is VideoSharePlatform -> {
                        val clipId = clip.id
                        scope.launch { emit(HookClipPlayerEffect.ShareVideo(clipId, platform)) }
                    }
                }
                state.copy(showShareSheet = false, bottomSheetState = HiddenSheetState)
            }

            is HookClipPlayerEvent.NavigateToProfile -> {
                // Emitted directly from the reducer, not through a launched coroutine.
                emit(HookClipPlayerEffect.NavigateToProfile(event.userHandle))
                state
            }

            HookClipPlayerEvent.OnCloseBottomSheetRequested -> state.copy(bottomSheetState = HiddenSheetState)

            // Resumes only if the state says playing, so a clip the user paused stays paused after
            // the screen resumes.
            HookClipPlayerEvent.OnResume -> {
                if (state.isPlaying) {
                    clipMediaManager.sharedPlayer.getOrCreatePlayer().play()
                }
                state
            }

            HookClipPlayerEvent.OnPause -> {
                // Pausing here does not change `isPlaying`, so a later `OnResume` can restart
                // playback.
                if (state.isPlaying) {
                    clipMediaManager.sharedPlayer.getOrCreatePlayer().pause()
                }
                state
            }

            HookClipPlayerEvent.ShowRemixSelectionSheet -> state.copy(bottomSheetState = RemixSelectionVisibleState)
        }
    }
}
