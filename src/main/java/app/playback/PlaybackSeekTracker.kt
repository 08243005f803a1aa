/*
 * Keeps an analytics state for each player in a concurrent map. When a seek-bar drag ends by swipe
 * during playback, it emits a pause event and then a play event. The constructor starts collecting
 * the session state, so the field user holds the last user seen. finishTracking reads an entry
 * through getState and writes it back through updateEntry, so a player without an entry is
 * ignored.
 */
package app.playback

import androidx.media3.common.Player
import app.analytics.AnalyticsTracker
import app.analytics.Interval as PlaybackInterval
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.flow.collect.GenerationRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.session.config.SessionConfigRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks seek-bar interactions per player and reports them to analytics.
 */
class PlaybackSeekTracker(
	val coroutineScope: CoroutineScope,
	val analyticsManager: AnalyticsTracker,
	val clipMetricsRepository: GenerationRepository,
	userSessionRepository: SessionConfigRepository,
) {
	/**
	 * Keyed by Player instance; updateEntry never adds a key, it only replaces existing ones.
	 */
	val entries = ConcurrentHashMap<Player, RegisteredPlayerState>()
	/**
	 * Written by the flow collector and read from other threads, hence volatile.
	 */
	@Volatile var user: User? = null
	val scope = CoroutineScope(Dispatchers.Default)

	init {
		// flowOn moves the upstream onto Dispatchers.IO; an error is recorded to Crashlytics and
		// ends collection, after which user keeps its last value.
		userSessionRepository.state.asStateFlow()
			.onEach { user = it?.user }
			.catch { FirebaseCrashlytics.getInstance().recordException(it) }
			.flowOn(Dispatchers.IO)
			.launchIn(coroutineScope)
	}

	/**
	 * Finish tracking a player instance
	 */
	fun finishTracking(key: Player, bySwipe: Boolean) {
		val state = getState(key) ?: return
		if (!state.isScrubbing) return

		// The pause event carries the interval from continuousPlayStart to the player's current
		// position, and the play event follows it.
		if (bySwipe && state.isPlaying) {
			val interval = PlaybackInterval(state.continuousPlayStart, key.currentPosition)
			analyticsManager.trackPlaybackEvent(ActionName.SeekProgressBarPauseSong, interval)
			analyticsManager.trackPlaybackEvent(ActionName.SeekProgressBarPlaySong)
		}
		// Clearing isScrubbing means a second call for the same drag returns early at the check
		// above.
		updateEntry(key) { copy(analyticsState = this.analyticsState.copy(isScrubbing = false)) }
	}

	/**
	 * Get the current playback state for a player instance
	 */
	fun getState(key: Player): MediaAnalyticsState? = entries[key]?.analyticsState

	/**
	 * computeIfPresent runs the function atomically for this key and does nothing when the player
	 * has no entry.
	 */
	fun updateEntry(key: Player, function: RegisteredPlayerState.() -> RegisteredPlayerState) {
		entries.computeIfPresent(key) { _, v -> function.invoke(v) }
	}
}
