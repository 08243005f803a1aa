/*
 * Adapts one upstream flow per instance, with the integer kind picking which of twenty behaviours
 * emit runs and the two captured values supplying its collaborators. Most kinds cast first to the
 * downstream collector and second to a function or helper, then transform, filter or forward each
 * value. Kinds 16 and 18 stop collection early by throwing AbortFlowException carrying this
 * instance, and rely on the enclosing operator to catch it. Every cast is unchecked, so the
 * captured values must match what the chosen kind expects, or emit fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow.collect

import Y4.B0_2
import Y4.H0_2
import Y4.t0_2
import android.os.Build
import android.util.Log
import app.auth.clerk.ClerkRemoteDataSource
import app.hooks.HookClipEvent
import app.hooks.HookPageListener
import app.model.Item
import app.networking.toThrowable
import app.pager.PagerCallbacks
import app.prompt.PromptState
import app.refresh.Refresher
import app.source.ItemSource
import app.source.KeyedItem
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Flow collector whose behaviour is selected by [kind]; [first] and [second]
 * hold the values captured for that behaviour.
 */
class FlowCollectorWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Keeps the predicate in first and the result holder in second; kind 18 reads them in that
     * order.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(18, predicate, result)

    /**
     * Unlike the constructor above, this one keeps the downstream in first and the predicate in
     * second, as kind 16 expects.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(16, downstream, predicate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A failed response or a successful one with a null body both become a failure
                // wrapping an HttpException built from the response, which is also passed to
                // z1_2.w().a before being emitted.
                val response = value as Response<ClipVisibilityResponseEntity>
                val body = if (response.isSuccessful) response.body() else null
                val result = if (body != null) {
                    Result.success(body)
                } else {
                    val error = HttpException(response)
                    z1_2.w().a(error)
                    Result.failure(error)
                }
                (first as FlowCollector<Result<ClipVisibilityResponseEntity>>).emit(result)
            }
            1 -> {
                val event = value as HookClipEvent
                val viewModel = second as HookClipPlayerViewModel
                // Drops events whose clipId differs from the clip currently held in the view
                // model's store.
                if (viewModel.store.state.value.clip.id == event.clipId) {
                    (first as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val downstream = first as FlowCollector<Boolean>
                // An empty string emits false without calling the client service.
                val signedIn = if ((value as String).isEmpty()) {
                    false
                } else {
                    val dataSource = second as ClerkRemoteDataSource
                    when (val result = dataSource.clerkService.getClient()) {
                        is Either.Left -> {
                            val error = result.value.toThrowable()
                            z1_2.w().a(error)
                            false
                        }
                        is Either.Right -> {
                            // Only the first session is used; a missing response, session list or
                            // session emits false.
                            val session = result.value.response?.sessions?.firstOrNull()
                            if (session != null) {
                                // A session with no token stores an empty string, and the stored
                                // token is written before authState gets the session id.
                                val token = session.lastActiveToken?.jwt ?: ""
                                dataSource.tokenStorage.setJwtAuthToken(token)
                                dataSource.authState.update { it.copy(sessionId = session.id) }
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
                downstream.emit(signedIn)
            }
            // Same as kind 17, but the mapping function is not suspending.
            3 -> (first as FlowCollector<Any?>).emit((second as (Any?) -> Any?).invoke(value))
            4 -> {
                val target = (value as u1.a_2).a
                val animatable = first as p0.d_2
                // Launches an animation only when both the current and the target values are
                // specified and their low 32 bits, read as floats, differ; otherwise the target is
                // applied at once.
                val current = (animatable.d() as u1.a_2).a
                // 0x7fc000007fc00000 is the packed "unspecified" value
                if ((current and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L &&
                    (target and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L &&
                    Float.fromBits(((animatable.d() as u1.a_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (second as CoroutineScope).launch(
                        block = R0.K(animatable, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.f(u1.a_2(target))
                }
            }
            // Forwards the captured pair and the value to S5.k.b without emitting downstream.
            5 -> (first as S5.k).b(second as W5.p_2, value as S5.c_2)
            6 -> {
                // The index is stored in the state holder before the page listener is told, so the
                // listener sees the updated value.
                val index = value as Int
                (second as c1.d0_2).setValue(index)
                ((first as PagerCallbacks).listener as HookPageListener).onPageChanged(index)
            }
            7 -> {
                val interaction = value as v0.j_2
                val node = first as W0.a_2
                if (interaction is v0.n_2) {
                    // The factory is created on the first press and cached in node.h for later
                    // ones.
                    var factory = node.h
                    if (factory == null) {
                        factory = W0.o_2.a(node.g)
                        node.h = factory
                    }
                    val ripple = factory!!.a(node)
                    ripple.b(
                        interaction,
                        node.c,
                        node.k,
                        node.l,
                        (node.e.getValue() as v1.u_2).a,
                        (node.f.getValue() as W0.f_2).d,
                        node.m,
                    )
                    // The ripple is kept in node.i so that a later release or cancel can reach it.
                    node.i.setValue(ripple)
                } else if (interaction is v0.o_2) {
                    (node.i.getValue() as W0.j_2?)?.d()
                } else if (interaction is v0.m_2) {
                    (node.i.getValue() as W0.j_2?)?.d()
                } else {
                    // Interactions other than press, release and cancel go to node.b.k in the
                    // captured scope.
                    node.b.k(interaction, second as CoroutineScope)
                }
            }
            8 -> {
                val interaction = value as v0.j_2
                val node = first as W0.b_2
                if (interaction is v0.p_2) {
                    // Interactions of type v0.p_2 go to node.Z0 when node.w is set and to node.x.g
                    // otherwise; all others go to the state layer.
                    if (node.w) {
                        node.Z0(interaction)
                    } else {
                        node.x.g(interaction)
                    }
                } else {
                    var stateLayer = node.t
                    if (stateLayer == null) {
                        // The state layer is created lazily on first use and cached in node.t.
                        stateLayer = H1.x_2(node.p, node.s)
                        N1.r.i(node)
                        node.t = stateLayer
                    }
                    stateLayer.k(interaction, second as CoroutineScope)
                }
            }
            9 -> t0_2.b(first as t0_2, second as Y4.J_2, value as Y4.B_2)
            10 -> {
                val event = value as Y4.Q_2
                // Logging only runs when verbose logging is enabled for the "Paging" tag.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val differ = first as Z4.b_2
                // The event is handled inside differ.a, and emit suspends until that block
                // finishes.
                withContext(
                    differ.a,
                    H0_2(event, differ, second as B0_2, null) as suspend CoroutineScope.() -> Unit
                )
            }
            11 -> {
                var interaction = value as v0.j_2
                val mapper = second as Z0.I_2
                if (interaction is v0.n_2) {
                    // Each press is replaced by a shifted copy, and the map pairs the original
                    // press with that copy.
                    val shifted = v0.n_2(u1.a_2.h(interaction.a, mapper.a))
                    mapper.b.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is v0.m_2) {
                    // A release or cancel is rebuilt around the shifted press so downstream sees
                    // matching pairs; when the press has no entry, the interaction passes through
                    // unchanged.
                    val press = mapper.b.remove(interaction.a) as v0.n_2?
                    if (press != null) {
                        interaction = v0.m_2(press)
                    }
                } else if (interaction is v0.o_2) {
                    val press = mapper.b.remove(interaction.a) as v0.n_2?
                    if (press != null) {
                        interaction = v0.o_2(press)
                    }
                }
                (first as FlowCollector<Any?>).emit(interaction)
            }
            12 -> {
                val item = value as Item
                (first as FlowCollector<Any?>).emit(KeyedItem((second as ItemSource).key, item))
            }
            13 -> (first as FlowCollector<Any?>).emit(((second as Refresher).produce as () -> Any?).invoke())
            14 -> {
                // Collects each table name for which cf.u_2.J returns true against any invalidated
                // name, so one table is added once even if several names match.
                val tables = buildSet {
                    for (tableName in second as Array<String>) {
                        for (invalidated in value as Set<String>) {
                            if (cf.u_2.J(tableName, invalidated, true)) {
                                add(tableName)
                            }
                        }
                    }
                }
                // Nothing is emitted when no table matches.
                if (tables.isNotEmpty()) {
                    (first as FlowCollector<Any?>).emit(tables)
                }
            }
            // Only true runs the callback; null and false are ignored. The pending prompt is
            // cleared after the callback returns.
            15 -> if (value as Boolean? == true) {
                (first as (Any?, Any?) -> Any?).invoke(null, null)
                (second as PromptState).pending.update { null }
            }
            16 -> {
                // Forwards values while the predicate holds; the first value that fails is dropped
                // and ends collection.
                if ((second as suspend (Any?) -> Boolean).invoke(value)) {
                    (first as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            17 -> {
                val downstream = first as FlowCollector<Any?>
                downstream.emit((second as suspend (Any?) -> Any?).invoke(value))
            }
            18 -> {
                // Values that fail the predicate are skipped. The first match is stored in the
                // holder and collection stops there, so at most one value is ever stored.
                if ((first as suspend (Any?) -> Boolean).invoke(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            19 -> {
                val downstream = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Any?).invoke(value)
                // The side-effect function finishes before the unchanged value is forwarded.
                downstream.emit(value)
            }
            else -> {
                // The action runs in a coroutine launched in the captured scope, so emit returns
                // without waiting for it and nothing goes downstream.
                val action = second as suspend (Any?) -> Any?
                (first as CoroutineScope).launch { action(value) }
            }
        }
    }
}
