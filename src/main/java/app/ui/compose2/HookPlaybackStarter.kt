/*
 * Binds a pooled player to one hook and prepares it to play muted. It returns at once if the
 * hook's entry already holds a player. Otherwise, under the pool lock, it reuses the slot already
 * mapped to this media id, or claims a slot and evicts that slot's previous occupant. Outside the
 * lock it attaches a listener, records the hook state and loads media, preferring a preloaded
 * source. Any failure along the way is reported to Crashlytics and not rethrown, so the caller's
 * coroutine never sees it.
 */
package app.ui.compose2

import androidx.media3.exoplayer.ExoPlayer
import app.hooks.LocalHookData
import app.hooks.feed.HookPlayerListener
import app.hooks.feed.HookStateInitializer
import identifiers.Id
import app.media.toMediaItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import kotlinx.coroutines.CoroutineScope

class HookPlaybackStarter(
    val viewModel: HooksFeedViewModel,
    val hook: LocalHookData,
    val requestId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val playerManager = viewModel.playerManager
        // Repeated invocations for a hook that already has a live player do nothing, so a running
        // player is never rebound.
        if (playerManager.hookEntries[Id(hook.hookId)]?.player?.value != null) return
        val pool = playerManager.playerPool
        val mediaId = hook.hookId
        // Lookup, eviction and the slotMap update happen as one step for everyone holding
        // pool.lock, so two hooks cannot claim the same slot.
        val result = synchronized(pool.lock) {
            val assigned = pool.slotMap[mediaId]?.player
            if (assigned != null) {
                Result.success(assigned)
            } else {
                // Prefer a free slot, otherwise take the least recently used one
                val slots = pool.slots
                // Slot choice example: for mediaIds [A, null, B] the second slot is taken; if all
                // are busy with lastAccessTime 5, 2 and 9, the slot with 2 is evicted.
                val slot = slots.firstOrNull { it.mediaId == null }
                    ?: slots.minByOrNull { it.lastAccessTime }
                    ?: slots.first()
                val evictedId = slot.mediaId
                if (evictedId != null) {
                    // Removing the mapping first makes later lookups for the evicted id miss and
                    // take a fresh slot.
                    val evicted = pool.slotMap.remove(evictedId)
                    if (evicted != null) {
                        val evictedPlayer = evicted.player
                        if (evictedPlayer != null) {
                            val player = evictedPlayer.player
                            // The player is stopped and emptied and its surface detached before
                            // the slot is given new media.
                            player.stop()
                            player.clearMediaItems()
                            player.clearVideoSurface()
                        }
                        evicted.mediaId = null
                    }
                    // The manager is told about the eviction whenever the slot had an id, even
                    // when slotMap held no entry for it.
                    pool.hookPlayerManager?.evictHook(evictedId)
                }
                // The slot is mapped only when playMedia succeeds, so a failed slot is never found
                // by a later lookup.
                slot.playMedia(mediaId, pool.playerFactory).also {
                    if (it.isSuccess) pool.slotMap[mediaId] = slot
                }
            }
        }
        // mapCatching also turns an exception thrown inside this block into a failure, which ends
        // up in the Crashlytics report below.
        result.mapCatching { forwardingPlayer ->
            val listener = HookPlayerListener(
                manager = playerManager,
                hookId = hook.hookId,
            ).also { forwardingPlayer.addListener(it) }
            playerManager.hookEntries.compute(
                Id(hook.hookId),
                HookStateInitializer(hook, requestId, forwardingPlayer, listener),
            )
            val mediaItem = hook.toMediaItem()
            val mediaSource = playerManager.hooksFeedPreloadManager.preloadManager.getMediaSource(mediaItem)
            // The preloaded source is used only when the wrapped player is an ExoPlayer; without a
            // preloaded source the plain media item is set instead.
            if (mediaSource != null) {
                (forwardingPlayer.player as? ExoPlayer)?.setMediaSource(mediaSource)
            } else {
                forwardingPlayer.setMediaItem(mediaItem)
            }
            forwardingPlayer.prepare()
            forwardingPlayer.setVolume(0.0f)
            forwardingPlayer
        }.exceptionOrNull()?.let { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
