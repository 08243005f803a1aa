/*
 * Batches hook play counts in memory and sends them to the repository in one call. A send happens
 * ten seconds after a play starts an empty batch, or as soon as ten distinct hooks are pending.
 * The map is guarded by a mutex, and the work runs in coroutines launched on the given scope. If a
 * send fails, the failure is reported to Crashlytics, the counts are merged back into the map, and
 * the timer is restarted so they are sent again.
 */
package app.hooks.feed

import app.flow.collect.HooksRepository
import errors.toThrowable
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import identifiers.Id
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashMap

class PlayCountManager(
  private val hooksRepository: HooksRepository,
  private val scope: CoroutineScope
) {
  private var flushJob: Job? = null
  private val playCounts = LinkedHashMap<Id, Int>()
  private val flushMutex = Mutex()

  fun onHookPlayed(hookId: String) {
    scope.launch {
      recordPlay(hookId)
    }
  }

  private suspend fun recordPlay(hookId: String) {
    val size = flushMutex.withLock {
      val id = Id(hookId)
      playCounts[id] = playCounts.getOrDefault(id, 0) + 1
      playCounts.size
    }

    when {
      // size counts distinct hooks, not plays. Ten plays of a single hook keep size at 1, so they
      // wait for the timer.
      size == 1 && flushJob?.isActive != true -> startFlushTimer()
      size >= 10 -> flush()
    }
  }

  fun flush() {
    cancelFlushJob()
    scope.launch {
      val pendingCounts = flushMutex.withLock {
        // Taking a snapshot and clearing it under the lock means plays recorded during the send go
        // into the next batch.
        playCounts.toMap().also { playCounts.clear() }
      }
      if (pendingCounts.isEmpty()) return@launch

      val error = when (val result = hooksRepository.updatePlayCounts(pendingCounts)) {
        is Either.Left -> result.value
        is Either.Right -> return@launch
      }
      FirebaseCrashlytics.getInstance().recordException(error.toThrowable())

      // Put the unsent counts back so a later flush sends them again
      flushMutex.withLock {
        for ((id, count) in pendingCounts) {
          playCounts[id] = playCounts.getOrDefault(id, 0) + count
        }
      }
      if (flushJob?.isActive == true) return@launch
      startFlushTimer()
    }
  }

  private fun cancelFlushJob() {
    flushJob?.cancel()
    flushJob = null
  }

  private fun startFlushTimer() {
    // Cancels any running timer first, so only one is pending.
    cancelFlushJob()
    flushJob = scope.launch {
      delay(10_000)
      flush()
    }
  }
}
