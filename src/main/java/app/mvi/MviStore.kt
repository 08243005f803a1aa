/*
 * Holds screen state and an effect stream, runs events through a suspending reducer and reports
 * events and effects to analytics. Events and effects are each handled in a coroutine launched on
 * the given scope. Events go through EventHandler, which holds eventLock around each reducer run,
 * while handleReducerEvent changes state directly without that lock. Two collectors started at
 * construction watch state and effects for logging.
 */
package app.mvi

import app.analytics.AnalyticsManager
import app.mvi.ScreenState as MviState
import app.mvi.TrackedEffect as MviEffect
import app.mvi.TrackedEvent as MviEvent
import com.calvazo.android.common_mvi.MviAnalyticEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MviStore(
  initialState: MviState,
  val coroutineScope: CoroutineScope,
  val reducer: suspend (
    MviState,
    MviEvent,
    suspend (MviEffect) -> Unit,
  ) -> MviState,
  val analyticsManager: AnalyticsManager,
  val debugEnabled: Boolean,
) : StoreProcessor {
  /**
   * This is written by EventHandler and handleReducerEvent; readers outside should use stateView.
   */
  val state = MutableStateFlow(initialState)
  val stateView: StateFlow<MviState> = state.asStateFlow()

  /** Held by each event's reducer run, so events are reduced one after another. */
  val eventLock = Mutex()

  /**
   * With no replay or buffer, emit suspends until every current subscriber has taken the effect,
   * and an effect emitted with no subscriber is dropped.
   */
  val effects = MutableSharedFlow<MviEffect>()
  val effectsView: SharedFlow<MviEffect> = effects.asSharedFlow()

  /**
   * These collectors are launched rather than run inline, so they subscribe only once the scope's
   * dispatcher starts them.
   */
  init {
    stateView
      .onEach(::logStateBreadcrumb)
      .launchIn(coroutineScope)
    effectsView
      .onEach(::logEffect)
      .launchIn(coroutineScope)
  }

  /**
   * This returns at once; only the reducer runs are serialized, not the analytics step before
   * them.
   */
  override fun handleEvent(event: MviEvent) {
    coroutineScope.launch { EventHandler(this@MviStore, event)() }
  }

  /**
   * update retries the function if state changed concurrently, so it may run more than once, and
   * it does not wait for eventLock.
   */
  override fun handleReducerEvent(reducer: (MviState) -> MviState) {
    state.update(reducer)
  }

  override fun handleEffect(effect: MviEffect) {
    coroutineScope.launch { EmitEffectJob(this@MviStore, effect)() }
  }

  override fun sendAnalytics(analyticEffect: MviAnalyticEffect) = logEffect(analyticEffect)

  private fun logStateBreadcrumb(
    state: MviState,
  ) {
  }

  fun logEffect(effect: MviEffect) {
    val qualifiedName = effect::class.qualifiedName
    // This default name is derived the same way as for events: the last two dot-separated parts,
    // or "null" with no qualified name.
    val defaultName = qualifiedName?.split(".")?.takeLast(2)?.joinToString(".") ?: qualifiedName.toString()
    val trackingName = effect.trackingName
    val metadata = effect.metadata?.let { Json.encodeToString(it) }

    // Debug mode reports only effects with a tracking name, via trackEvent; otherwise flagged
    // effects go through trackEffect with the default name as fallback.
    if (debugEnabled) {
      if (trackingName != null) {
        analyticsManager.trackEvent(
          name = trackingName,
          screen = effect.screen,
          elementType = effect.elementType,
          elementId = effect.elementId,
          metadata = metadata,
        )
      }
    } else if (effect.keepEffectForAnalytics) {
      analyticsManager.trackEffect(
        name = trackingName ?: defaultName,
        screen = effect.screen,
        elementType = effect.elementType,
        elementId = effect.elementId,
        metadata = metadata,
      )
    }
  }
}
