/*
 * Processes one event for a store. It first reports the event to analytics, then runs the reducer
 * under the store's lock and writes the new state.
 */
package app.mvi

import app.mvi.TrackedEvent as MviEvent

import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class EventHandler(
  private val store: MviStore,
  private val event: MviEvent,
) {

  suspend operator fun invoke() {
    val qualifiedName = event::class.qualifiedName
    // The default name is the last two dot-separated parts, so a.b.Screen.Click gives
    // Screen.Click; a class with no qualified name yields the string "null".
    val defaultName = qualifiedName?.split(".")?.takeLast(2)?.joinToString(".") ?: qualifiedName.toString()
    val trackingName = event.trackingName
    val metadata = event.metadata?.let { Json.encodeToString(it) }

    // In debug mode only events with an explicit tracking name are sent; otherwise events flagged
    // keepEventForAnalytics are sent, falling back to the default name.
    if (store.debugEnabled) {
      if (trackingName != null) {
        store.analyticsManager.trackEvent(
          name = trackingName,
          screen = event.screen,
          method = event.method,
          elementType = event.elementType,
          elementId = event.elementId,
          metadata = metadata,
        )
      }
    } else if (event.keepEventForAnalytics) {
      store.analyticsManager.trackEvent(
        name = trackingName ?: defaultName,
        screen = event.screen,
        method = event.method,
        elementType = event.elementType,
        elementId = event.elementId,
        metadata = metadata,
      )
    }

    // Events are reduced one at a time, so a reducer that suspends can't lose another's result.
    store.eventLock.withLock {
      // The collector lets the reducer emit effects into store.effects while it runs.
      store.state.value = store.reducer(store.state.value, event, EmitEffectCollector(store)::invoke)
    }
  }
}
