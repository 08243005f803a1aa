package app.playback

import B3.d0_2
import app.analytics.AnalyticsManager
import analytics.PlaybackInterval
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
import metrics.ClipMetricsRepository
import session.UserSessionRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks seek-bar interactions per player and reports them to analytics.
 */
class PlaybackSeekTracker(
	val coroutineScope: CoroutineScope,
	val analyticsManager: AnalyticsManager,
	val clipMetricsRepository: ClipMetricsRepository,
	userSessionRepository: UserSessionRepository,
) {
	/**
	 * One entry per player key. The concurrent map keeps updates atomic across threads.
	 */
	val entries = ConcurrentHashMap<d0_2, RegisteredPlayerState>()
	/**
	 * Volatile because the IO-dispatched collector writes this field while other threads read it.
	 */
	@Volatile var user: User? = null
	val scope = CoroutineScope(Dispatchers.Default)

	init {
		// Errors from the user stream go through branch 0, which reports them instead of letting
		// them propagate into coroutineScope.
		userSessionRepository.userState.asStateFlow()
			.onEach { user = it }
			.catch(MultiStepSuspendLambda(3, null, 0, this) as suspend FlowCollector<User?>.(Throwable) -> Unit)
			.flowOn(Dispatchers.IO)
			.launchIn(coroutineScope)
	}

	/**
	 * Finish tracking a player instance
	 */
	fun finishTracking(key: d0_2, bySwipe: Boolean) {
		val state = getState(key) ?: return
		// Once the flag is cleared, later calls for this key return early and track nothing.
		if (!state.shouldTrackSeekEvent) return

		// A swipe during playback reports a pause with the interval so far, then a play action.
		if (bySwipe && state.isPlaying) {
			val interval = PlaybackInterval(state.playStartedAt, state.playerState.position)
			analyticsManager.trackAction(ActionName.SeekProgressBarPauseSong, interval)
			analyticsManager.trackAction(ActionName.SeekProgressBarPlaySong)
		}
		updateEntry(key) { copy(state = this.state.copy(shouldTrackSeekEvent = false)) }
	}

	/**
	 * Get the current playback state for a player instance
	 */
	fun getState(key: d0_2): MediaAnalyticsState? = entries[key]?.state

	fun updateEntry(key: d0_2, function: RegisteredPlayerState.() -> RegisteredPlayerState) {
		// Keys that are not registered are ignored. The update is atomic per key.
		entries.computeIfPresent(key) { _, v -> function.invoke(v) }
	}
}
