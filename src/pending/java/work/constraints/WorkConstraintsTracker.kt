package work.constraints

import androidx.work.Logger
import app.flow.collect.DispatchingFlowCollector
import app.upload.SessionFlowAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Log tag for this tracker, built with the WorkManager logger's prefix.
 */
internal val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Combines the constraint flows that apply to [spec] and collects them on a new scope
 * backed by [dispatcher], reporting through [listener].
 */
public fun E4.i_2.launchTracking(
    spec: W5.p_2,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job = CoroutineScope(dispatcher).launch {
    // Only resolvers whose c accepts this spec contribute. If none do, the array handed to the
    // adapter is empty.
    val resolvers = this@launchTracking.a.filter { it.c(spec) }
    // Each remaining resolver turns spec.j into its own flow.
    val flows = resolvers.map { it.b(spec.j) }
    val flowArray = flows.toList().toTypedArray()
    // distinctUntilChanged stops a repeated combined value from reaching the listener again.
    val combined: Flow<Any?> = SessionFlowAdapter(flowArray, 1).distinctUntilChanged()
    combined.collect(DispatchingFlowCollector(5, listener, spec))
}
