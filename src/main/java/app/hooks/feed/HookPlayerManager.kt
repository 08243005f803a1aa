/*
 * Keeps one player state per hook in a concurrent map keyed by Id, pauses and resumes those
 * players, and reports an analytics event for each play based on why playback last stopped.
 * stopHook stores the stop reason in two places: on the hook's entry and in a field shared by all
 * hooks. onPlayRequested reads and clears the shared reason, prefers the entry's own pauseReason,
 * and then clears the entry's pauseReason. The manager registers itself on the player pool when it
 * is built and queues preloads on the main looper. release tears down the players, the pool,
 * pending play counts and the preload manager.
 */
package app.hooks.feed

import analytics.hooks.ClipAnalyticsTracker
import android.os.Handler
import android.os.Looper
import app.media.toMediaItem
import app.hooks.LocalHookData
import analytics.hooks.HookAnalyticsTracker
import preload.HooksFeedPreloadManager
import app.playback2.PlayerPool
import identifiers.Id
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class HookPlayerManager(
  internal val playerPool: PlayerPool,
  internal val hooksFeedPreloadManager: HooksFeedPreloadManager,
  internal val playCountManager: PlayCountManager,
  internal val hookAnalyticsManager: HookAnalyticsTracker,
  private val clipAnalyticsManager: ClipAnalyticsTracker,
) {
  val hookEntries = ConcurrentHashMap<Id, HookPlayerState>()
  /**
   * Set by the first onPlayRequested. Every later play goes through the reason switch instead.
   */
  private val playStarted = AtomicBoolean(false)
  // The id of the hook whose player last started playing (HookPlayerListener).
  internal val pendingHook = AtomicReference<Id?>(null)
  /**
   * Holds the reason from the most recent stopHook for any hook, and is consumed by the next
   * onPlayRequested.
   */
  private val lastStopReason = AtomicReference<PlayReason?>(null)

  init {
    // Gives the pool a back-reference to this manager as soon as it is built.
    playerPool.hookPlayerManager = this
  }

  fun onPlayRequested(state: HookPlayerState) {
    val mediaId = state.hook.hookId
    val isMuted = isMuted(state)
    // Falls back to zero when no player is attached. The same value is sent as both pause and play
    // position.
    val position = state.player.value?.currentPosition?.milliseconds ?: Duration.ZERO

    // Cleared even on the first play, so a stop that comes before the first play is never carried
    // into a later event.
    val reason = lastStopReason.getAndSet(null)

    if (playStarted.compareAndSet(false, true)) {
      // first ever play
      hookAnalyticsManager.playNewHook(
        hook = state.hook,
        isMuted = isMuted
      )
    } else {
      // The entry's own reason wins over the shared one. For example, stop A with TabTapAway and
      // then B with SwipeAway: resuming A reports tapTabPlayHook.
      when (state.pauseReason ?: reason) {
        PlayReason.ClipPlayerOpen -> {
          val clipId = clipAnalyticsManager.clipSession.get()?.clipSessionId
          // With no active clip session, no event is sent.
          if (clipId != null) {
            hookAnalyticsManager.clipPlayPlayHook(
              hook = state.hook,
              pausePosition = position,
              playPosition = position,
              isMuted = isMuted,
              previousClipSessionId = clipId
            )
          }
        }
        PlayReason.TabTapAway ->
          hookAnalyticsManager.tapTabPlayHook(
            hook = state.hook,
            pausePosition = position,
            playPosition = position,
            isMuted = isMuted
          )
        PlayReason.SwipeAway, PlayReason.TapToPause, PlayReason.CreatorHidden, PlayReason.Other, null -> {
          hookAnalyticsManager.playHook(
            hook = state.hook,
            pausePosition = position,
            playPosition = position,
            isMuted = isMuted
          )
        }
        // Resuming from background reports nothing.
        PlayReason.Background -> Unit
      }
    }
    val id = Id(mediaId)
    // Stores a copy of the passed-in state, not of the stored entry. A hook that is not in the map
    // is not added.
    hookEntries.computeIfPresent(id) { _, _ -> state.copy(pauseReason = null) }
  }

  fun stopHook(hookId: String, reason: PlayReason) {
    val id = Id(hookId)
    // Returns the updated entry, or null if the hook is not tracked. In that case nothing is
    // paused, but the shared reason is still set.
    val state = hookEntries.computeIfPresent(id) { _, entry ->
      entry.copy(pauseReason = reason)
    }
    state?.player?.value?.pause()
    lastStopReason.set(reason)
  }

  fun setHookMuted(hookId: String, muted: Boolean) {
    val id = Id(hookId)
    val player = hookEntries[id]?.player?.value
    if (player != null) {
      // Unlike setHookVolume, this also starts playback.
      player.volume = if (muted) 0f else 1f
      player.play()
    }
  }

  fun setHookVolume(hookId: String, muted: Boolean) {
    val id = Id(hookId)
    hookEntries[id]?.player?.value?.volume = if (muted) 0f else 1f
  }

  /**
   * Hands a page of hooks to the feed's preload manager, ranked after the videos it already holds
   * (the ranking is the hook's place in the feed). Runs on the main thread, the manager's own.
   */
  @androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
  fun preloadHooks(hooks: List<LocalHookData>) {
    Handler(Looper.getMainLooper()).post {
      // Reading sourceCount for each add gives every hook the next rank in list order.
      val manager = hooksFeedPreloadManager.preloadManager
      hooks.forEach { hook ->
        manager.add(hook.toMediaItem(), manager.sourceCount)
      }
      // Called once, after the whole page has been added.
      manager.invalidate()
    }
  }

  fun release() {
    pendingHook.set(null)
    val iterator = hookEntries.values.iterator()
    while (iterator.hasNext()) {
      // Detaches each listener before the map is cleared.
      iterator.next().releasePlayer()
    }
    hookEntries.clear()

    playerPool.release()
    playCountManager.flush()
    hooksFeedPreloadManager.release()
  }

  private fun HookPlayerState.releasePlayer() {
    // The listener is removed before the reference is dropped, so the old player stops calling
    // back.
    listener?.let { player.value?.removeListener(it) }
    player.value = null
  }

  fun evictHook(evictedMediaId: String) {
    val id = Id(evictedMediaId)
    // The entry stays in the map with a null player. Afterwards isMuted reports false and the
    // position reads as zero.
    hookEntries[id]?.releasePlayer()
  }

  internal fun isMuted(state: HookPlayerState): Boolean {
    // A missing player counts as unmuted.
    return state.player.value?.volume == 0f
  }
}
