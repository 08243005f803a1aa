/*
 * Turns the player events of one hook, looked up by hookId in the manager's hookEntries, into hook
 * analytics events and entry updates. When the media item repeats, it logs an auto-repeat pause
 * and play and resets the entry's play window to zero. When playing starts, this hook becomes
 * pendingHook, and its index is compared with the hook pending before it to tell scroll down,
 * scroll up or the same hook again. When playing stops and the hook is still pending, the pause
 * event is picked from the entry's pauseReason.
 */
package app.hooks.feed

import analytics.hooks.HookAnalyticsEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import java.util.function.BiFunction
import identifiers.Id
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HookPlayerListener(
    private val manager: HookPlayerManager,
    private val hookId: String
) : Player.Listener {

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {

            // A hook without an entry logs nothing.
            val stateEntry = manager.hookEntries[Id(hookId)] ?: return

            val muted = manager.isMuted(stateEntry)

            // An unknown player or duration gives zero.
            val totalDuration = stateEntry.player.value?.duration
                ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

            val hookAnalyticsManager = manager.hookAnalyticsManager

            // The pause covers the window from the play start to the full duration, since the loop
            // ran to its end.
            hookAnalyticsManager.createHookContext(
                hook = stateEntry.hook,
                hookStartPositionMs = stateEntry.playStartPositionMillis,
                hookEndPositionMs = totalDuration,
                isMuted = muted
            )?.let {
                hookAnalyticsManager.enqueueHookEvent(
                    hookId = stateEntry.hook.hookId,
                    HookAnalyticsEvent.AutoRepeatPauseHook,
                    it
                )
            }

            // The replay starts at the beginning, so both positions are zero.
            hookAnalyticsManager.createHookContext(
                hook = stateEntry.hook,
                hookStartPositionMs = Duration.ZERO,
                hookEndPositionMs = Duration.ZERO,
                isMuted = muted
            )?.let {
                hookAnalyticsManager.enqueueHookEvent(
                    hookId = stateEntry.hook.hookId,
                    HookAnalyticsEvent.AutoRepeatPlayHook,
                    it
                )
            }

            // The updater (kind 0) copies the entry read above, not the map's current value, so
            // changes made to the entry since that read are overwritten. Nothing is written if the
            // entry was removed.
            manager.hookEntries.computeIfPresent(
                Id(stateEntry.hook.hookId),
                BiFunction(HookPlayerStateUpdater(stateEntry, 0))
            )
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // previousState is the entry of this listener's own hook; without one the event is
        // ignored.
        val previousState = manager.hookEntries[Id(hookId)] ?: return
        // The hook pending before this event must be read before pendingHook is replaced below.
        // When this hook was already pending, both lookups give the same entry.
        val currentId = manager.pendingHook.get()?.value
        val currentState = currentId?.let { manager.hookEntries[Id(it)] }

        val analyticsManager = manager.hookAnalyticsManager

        val playerSnapshot = previousState.player.value

        // Both indexes are this hook's feed index.
        val newIndex = previousState.index
        val playIndex = previousState.index

        if (isPlaying) {
            // --- 1. Handle playing a new hook (scroll or tap to play) ---
            manager.pendingHook.set(Id(previousState.hook.hookId))

            // Play count and preload are notified on every start, resumes included.
            manager.playCountManager.onHookPlayed(previousState.hook.hookId)

            manager.hooksFeedPreloadManager.notifyIndexChanged(identity = playIndex)

            // With no hook pending before, no scroll events are sent.
            if (currentState == null) {
                manager.onPlayRequested(previousState)
                return
            }

            when {
                // Example: the previously pending hook is at index 3 and this hook is at 4. The
                // old hook's pause spans its play start to its player's current position. Then a
                // new analytics session begins, and this hook's play event starts and ends at its
                // own current position.
                newIndex > currentState.index -> {
                    // Scroll down
                    val previousPositionMs =
                        currentState.player.value?.currentPosition
                            ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

                    val isMuted = manager.isMuted(currentState)

                    analyticsManager.createHookContext(
                        hook = currentState.hook,
                        hookStartPositionMs = currentState.playStartPositionMillis,
                        hookEndPositionMs = previousPositionMs,
                        isMuted = isMuted
                    )?.let {
                        analyticsManager.enqueueHookEvent(
                            currentState.hook.hookId,
                            HookAnalyticsEvent.ScrollDownPauseHook,
                            it
                        )
                    }

                    val newPositionMs = playerSnapshot?.currentPosition
                        ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

                    val isMuted2 = manager.isMuted(previousState)

                    // Runs after the old hook's pause is enqueued and before the new hook's play
                    // event.
                    analyticsManager.startNewSession()

                    analyticsManager.createHookContext(
                        hook = previousState.hook,
                        hookStartPositionMs = newPositionMs,
                        hookEndPositionMs = newPositionMs,
                        isMuted = isMuted2
                    )?.let {
                        analyticsManager.enqueueHookEvent(
                            previousState.hook.hookId,
                            HookAnalyticsEvent.ScrollDownPlayNewHook,
                            it
                        )
                    }

                }

                // Same steps as scrolling down, with scroll-up events, e.g. from index 4 to 3.
                // Equal indexes mean the same hook plays again and go to onPlayRequested.
                newIndex < currentState.index -> {
                    // Scroll up
                    val previousPositionMs = currentState.player.value?.currentPosition
                        ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

                    val muted2 = manager.isMuted(currentState)

                    analyticsManager.createHookContext(
                        hook = currentState.hook,
                        hookStartPositionMs = currentState.playStartPositionMillis,
                        hookEndPositionMs = previousPositionMs,
                        isMuted = muted2
                    )?.let {
                        analyticsManager.enqueueHookEvent(
                            currentState.hook.hookId,
                            HookAnalyticsEvent.ScrollUpPauseHook,
                            it
                        )
                    }

                    val newPositionMs2 = playerSnapshot?.currentPosition
                        ?.let { it.toDuration(DurationUnit.MILLISECONDS) } ?: Duration.ZERO

                    val muted3 = manager.isMuted(previousState)

                    analyticsManager.startNewSession()

                    analyticsManager.createHookContext(
                        hook = previousState.hook,
                        hookStartPositionMs = newPositionMs2,
                        hookEndPositionMs = newPositionMs2,
                        isMuted = muted3
                    )?.let {
                        analyticsManager.enqueueHookEvent(
                            previousState.hook.hookId,
                            HookAnalyticsEvent.ScrollUpPlayNewHook,
                            it
                        )
                    }

                }

                else -> {
                    // Same index
                    manager.onPlayRequested(previousState)
                }
            }

        } else {
            // --- 2. Handle pause events ---
            if (currentState != null && newIndex == currentState.index) {
                // Only a pause of the hook that is still pending is logged; a hook already
                // replaced in pendingHook sends nothing here.
                val muted = manager.isMuted(previousState)

                // No player gives a position of zero.
                val positionMs = playerSnapshot?.currentPosition?.let {
                    it.toDuration(DurationUnit.MILLISECONDS)
                } ?: Duration.ZERO

                // ClipPlayerOpen and TabTapAway get their own events, while null and any other
                // reason fall back to PauseHook. All three report the window from the play start
                // to the current position.
                when (previousState.pauseReason) {
                    PlayReason.ClipPlayerOpen -> {
                        analyticsManager.createHookContext(
                            hook = previousState.hook,
                            hookStartPositionMs = previousState.playStartPositionMillis,
                            hookEndPositionMs = positionMs,
                            isMuted = muted
                        )?.let {
                            analyticsManager.enqueueHookEvent(
                                previousState.hook.hookId,
                                action = HookAnalyticsEvent.TapSongPillPauseHook,
                                context = it
                            )
                        }
                    }

                    PlayReason.TabTapAway -> {
                        analyticsManager.createHookContext(
                            hook = previousState.hook,
                            hookStartPositionMs = previousState.playStartPositionMillis,
                            hookEndPositionMs = positionMs,
                            isMuted = muted
                        )?.let {
                            analyticsManager.enqueueHookEvent(
                                previousState.hook.hookId,
                                action = HookAnalyticsEvent.TapTabPauseHook,
                                context = it
                            )
                        }
                    }

                    else -> {
                        analyticsManager.createHookContext(
                            hook = previousState.hook,
                            hookStartPositionMs = previousState.playStartPositionMillis,
                            hookEndPositionMs = positionMs,
                            isMuted = muted
                        )?.let {
                            analyticsManager.enqueueHookEvent(
                                previousState.hook.hookId,
                                action = HookAnalyticsEvent.PauseHook,
                                context = it
                            )
                        }

                    }
                }
            }
        }
    }
}
