/*
 * Packs many unrelated one-argument callbacks into a single class. Each instance fixes a selector
 * and two captured values, and invoke casts the incoming argument and both captures to the types
 * its branch expects before acting. Nothing ties the selector to the captured types, so whoever
 * builds an instance must pair them correctly or a cast throws. Branches return Unit, a newly
 * built object, or a Boolean. Branch 21 builds another instance with selector 20, which defers
 * drawing to a later call; the secondary constructor fixes selector 16.
 */
package app.dispatch2

import B0.r0_2
import L1.O0_2
import L1.P0_2
import L1.s0_2
import L1.z0_2
import N1.P_2
import N1.V_2
import O1.E0_2
import O1.L0_2
import O1.W
import O1.Z_2
import O1.e0_2
import O1.f0_2
import O1.x1_2
import O1.y1_2
import X0.Q1
import X0.i2_2
import X0.l1_2
import X0.t1_2
import X0.w3_2
import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkerStoppedException
import c1.d0_2
import c1.h1_2
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import mf.v0_2
import v1.O_2
import v1.S_2
import v1.T_2
import x0.B0_2

// Single-argument callbacks of several kinds; the selector picks which body runs.
class DispatchLambda(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Stores the action as primary and the label as secondary, the same order branch 16 reads them
     * back in: secondary is cast to String and primary to Function0.
     */
    constructor(label: String, action: Function0<*>) : this(16, action, label)

    /**
     * Dispatches purely on selector. Any selector not listed, negative values included, runs the
     * final else branch.
     */
    override fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> {
                // error report for a failed settings request
                val o = param as MutableMap<String, Any>
                // Mutates the caller's map in place and replaces any earlier values under these
                // three keys. The error entry is the exception's toString, so it holds the class
                // name as well as any message.
                o["error"] = (primary as Exception).toString()
                o["writekey"] = secondary as String
                o["message"] = "Error retrieving settings"
                return Unit
            }

            1 -> {
                val plugin = param as Ea.l_2
                val cb = secondary as Ea.k
                // Hands the captured Settings and callback to the plugin passed as the argument.
                // Whatever f returns is discarded.
                plugin.f(primary as Settings, cb)
                return Unit
            }

            2 -> {
                val o = param as MutableMap<String, Any>
                val event = primary as BaseEvent
                o["message"] = "event-${event.type}"
                val plugin = secondary as Ea.l_2
                // Only a plugin that is an Ea.a_2 with a non-empty f gets the Destination-based
                // name, built as the string of Ea.j_2.Destination, a hyphen, then f. Every other
                // plugin is named by its type and runtime class.
                if (plugin is Ea.a_2 && (plugin as Fa.f_2).f != "") {
                    o["plugin"] = "${Ea.j_2.Destination}-${(plugin as Fa.f_2).f}"
                } else {
                    // Interpolating javaClass yields Class.toString, so the text after the hyphen
                    // starts with "class " and then the qualified name.
                    o["plugin"] = "${plugin.type}-${plugin.javaClass}"
                }
                return Unit
            }

            3 -> {
                // on ACTION_DOWN the handler's answer decides whether later events are dispatched
                val event = param as MotionEvent
                val receiver = secondary as H1.B_2
                // Only the down event updates the dispatch state. For every other action the
                // handler still runs, but its answer is ignored, so the state set at the last
                // ACTION_DOWN stays in force.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val handled = receiver.b.invoke(event) as Boolean
                    (primary as W5.i_2).b = if (handled) H1.z.Dispatching else H1.z.NotDispatching
                } else {
                    receiver.b.invoke(event)
                }
                return Unit
            }

            4 -> {
                val params = param as V_2
                val receiver = primary as z0_2
                // Work happens only when j() on receiver.o.e is positive; otherwise params is left
                // untouched and Unit is returned.
                if (receiver.o.e.j() > 0) {
                    params.a = true
                    val scope = params.d
                    val layoutDirection = scope.K0()
                    // 9223372034707292159L marks an offset that is not set yet
                    if (m2.j_2.b(params.b, 9223372034707292159L)) {
                        // The offset and size are filled only on the first pass; later calls keep
                        // the stored b and c.
                        params.b = Ff.d_2.n0(layoutDirection.v(0L))
                        params.c = layoutDirection.q()
                    }
                    scope.B0().G.b()
                    val rootSize = layoutDirection.q()
                    val captureLayer = secondary as L1.z
                    // rootSize packs two 32-bit ints into one Long, high half first. For example,
                    // 0x00000064000000C8 gives 100 here and 200 on the next line.
                    val smaller = (rootSize shr 32).toInt()
                    val larger = (rootSize and 0xFFFFFFFFL).toInt()

                    // For each line, entry c and d are always applied with the state's h and i,
                    // while f and g are applied only when the state's b value is true. The !!
                    // throws if captureLayer holds no state for a line.
                    for (line in androidx.compose.ui.layout.b_2.b) {
                        val st = captureLayer.d.d(line)!! as P0_2
                        val entry = line as O0_2
                        androidx.compose.ui.layout.b_2.a(params, entry.c, st.h, smaller, larger)
                        if (st.b.value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(params, st.f, st.j, smaller, larger)
                            androidx.compose.ui.layout.b_2.a(params, st.g, st.k, smaller, larger)
                        }
                        androidx.compose.ui.layout.b_2.a(params, entry.d, st.i, smaller, larger)
                    }

                    // Rect sides are added only when e() on receiver.o.f is true. The loop covers
                    // the first b slots of the backing array a and pairs slot i with the i-th
                    // property of receiver.o.g.
                    if (receiver.o.f.e()) {
                        val set = receiver.o.f
                        val data = set.a
                        val count = set.b
                        for (i in 0 until count) {
                            val slot: h1_2 = data[i] as d0_2
                            val property = receiver.o.g.get(i) as L1.y_2
                            val r = slot.value as Rect
                            // Each Rect side goes to its own property: left to b(), top to d(),
                            // right to c() and bottom to a().
                            params.a(property.b(), r.left)
                            params.a(property.d(), r.top)
                            params.a(property.c(), r.right)
                            params.a(property.a(), r.bottom)
                        }
                    }
                }
                return Unit
            }

            5 -> {
                val app = primary as Context
                val applicationContext = app.applicationContext
                val capture = secondary as O1.V_2
                // Registration happens on every invoke, so repeated calls register the capture
                // again. The returned r0_2 gets the original context rather than the application
                // context.
                applicationContext.registerComponentCallbacks(capture)
                return r0_2(5, app, capture)
            }

            6 -> {
                val ctx = primary as Context
                val applicationContext = ctx.applicationContext
                val cb = secondary as W
                // Mirrors branch 5 with a W callback and tag 6.
                applicationContext.registerComponentCallbacks(cb)
                return r0_2(6, ctx, cb)
            }

            7 -> {
                val host = secondary as Z_2
                // Ignores the argument; wraps host with tag 11 and pairs the result with primary
                // in a new L0_2.
                val body = B1.K(host, 11)
                return L0_2(primary as P0.v_2, body)
            }

            8 -> {
                val session = primary as L0_2
                // Holding session.c makes setting e, flushing the records and clearing the list
                // one step for any other code that locks the same object.
                synchronized(session.c) {
                    session.e = true
                    val records = session.d
                    val data = records.a
                    val count = records.c
                    for (i in 0 until count) {
                        // Each element is dereferenced through get(). A null result is skipped, as
                        // is a record with no pending b.
                        val record = (data[i] as N1.P0_2).get() as e2.n_2?
                        if (record != null) {
                            val pending = record.b
                            if (pending != null) {
                                record.a(pending)
                                // Clearing b after delivery means a record hands over a given
                                // pending value only once.
                                record.b = null
                            }
                        }
                    }
                    // The list is emptied after the loop, so each record is visited by at most one
                    // flush.
                    session.d.h()
                }
                // Input cleanup runs outside the lock: the b reference is nulled before d() is
                // called on a.
                val input = (secondary as Z_2).b
                input.b.set(null)
                input.a.d()
                return Unit
            }

            9 -> {
                val receiver = primary as O1.d0_2
                val capture = secondary as e0_2
                synchronized(receiver.d) {
                    // Removal happens under receiver.d's monitor. Removing a capture that f does
                    // not hold leaves f unchanged.
                    receiver.f.remove(capture)
                }
                return Unit
            }

            10 -> {
                val receiver = primary as f0_2
                val capture = secondary as e0_2
                (receiver.b as Choreographer).removeFrameCallback(capture)
                return Unit
            }

            11 -> {
                // walks up from the view until a match is found or the root is reached,
                // then tells whether that match is the expected view
                var _v = param as View
                val root = primary as ViewGroup
                val input = secondary as View?
                val search = O1.y_2(_v.nextFocusForwardId, 1)
                var focusedView: View? = null
                while (true) {
                    // Each pass asks s from the current view and passes the child the walk came
                    // from, which is null on the first pass.
                    val next = E0_2.s(_v, search, focusedView)
                    // The climb stops at root even when nothing was found there, and then compares
                    // a null next with input. So with a null input, reaching root or a parent that
                    // is not a View answers true.
                    if (next == null && _v !== root) {
                        val parent = _v.parent
                        if (parent != null && parent is View) {
                            focusedView = _v
                            _v = parent
                            continue
                        }
                        return null === input
                    }
                    return next === input
                }
            }

            12 -> {
                val o = param as O1.o_2
                val ui = primary as y1_2
                // Nothing happens once ui.c is true. Otherwise the composition context is stored
                // first, so either path below sees it.
                if (!ui.c) {
                    val lifecycle = o.a.lifecycle
                    val compositionContext = secondary as k1.d_2
                    ui.e = compositionContext
                    when {
                        // The first call only records the lifecycle and registers ui on it.
                        // Content is set only on a later call, once ui.d is non-null and the state
                        // passes a(CREATED).
                        ui.d == null -> {
                            ui.d = lifecycle
                            lifecycle.a(ui)
                        }

                        lifecycle.b().a(androidx.lifecycle.o_2.CREATED) -> {
                            val createdListener = x1_2(ui, compositionContext, 1)
                            val composable = k1.d_2(createdListener, true, 1330788943)
                            ui.b.B(composable)
                        }
                    }
                }
                return Unit
            }

            13 -> {
                // records the stop reason, if any, before cancelling the future
                val error = param as Throwable?
                if (error is WorkerStoppedException) {
                    val work = primary as N5.x_2
                    // compareAndSet succeeds only while c still holds -256, so the first stop
                    // reason is kept and later ones are ignored.
                    work.c.compareAndSet(-256, error.a)
                }
                val future = secondary as W8.A_2
                // Runs for every outcome, including a null error. false asks cancel not to
                // interrupt a task that is already running.
                future.cancel(false)
                return Unit
            }

            14 -> {
                val status = param as S5.c_2
                val pending = primary as v0_2
                val sink = (secondary as of.u_2) as of.t_2
                // pending.c is called with null before the status is offered to the sink.
                pending.c(null)
                sink.l(status)
                return Unit
            }

            15 -> {
                val canvas = param as O_2
                val timeUnit = (primary as i2_2).b.j.j()
                val timeOffset = u1.d_2.c(canvas.r)
                // Skips all updates when either value is NaN or the offset is zero, which also
                // keeps the division below from dividing by zero. For example, timeUnit 1 and
                // offset 2 pass (1+2)/2 = 1.5 alongside 0.5.
                if (!timeUnit.isNaN() && !timeOffset.isNaN() && timeOffset != 0F) {
                    val value = ((secondary as p0.d_2).d() as Number).toFloat()
                    canvas.j(t1_2.d(canvas, value))
                    canvas.k(t1_2.e(canvas, value))
                    canvas.s(v1.N_2.j(0.5F, (timeUnit + timeOffset) / timeOffset))
                }
                return Unit
            }

            16 -> {
                val x = param as V1.A_2
                val s = V1.w_2.s
                // The argument gets s.a with 1.0 and then the label. After that, the captured
                // action is wrapped as l1_2 with tag 1 and set under V1.j_2.b.
                s.a(x, 1.0F)
                V1.y_2.b(x, secondary as String)
                val handler = primary as Function0<*>
                val action = l1_2(handler, 1)
                (x as V1.k).h(V1.j_2.b, V1.a_2(null, action))
                return Unit
            }

            17 -> {
                val drawScope = param as x1.e_2
                val w = drawScope.k0(Q1.c)
                val bmp = primary as h1_2
                val newBmp = (bmp.value as v1.u_2).a
                val dp1 = b1.q_2.a
                val strokeWidth = w
                // The radius is k0 of half of dp1 minus half the stroke width. If k0 gives 24 and
                // the stroke is 4 wide, the radius is 22.
                val drawCircle1Radius = drawScope.k0(dp1 / 2F) - strokeWidth / 2F
                x1.e_2.C(drawScope, newBmp, drawCircle1Radius, 0L, x1.h_2(strokeWidth, 0, 0.0F, 0, 30), 108)
                val offset = secondary as h1_2
                // The second circle is drawn only when the offset's a is above zero, with its
                // radius reduced by half the stroke in the same way.
                if ((offset.value as m2.f_2).a.compareTo(0F) > 0) {
                    x1.e_2.C(
                        drawScope,
                        (bmp.value as v1.u_2).a,
                        drawScope.k0((offset.value as m2.f_2).a) - strokeWidth / 2F,
                        0L,
                        x1.g_2.b,
                        108
                    )
                }
                return Unit
            }

            18 -> {
                val `this` = param as B0_2
                val other = secondary as B0_2
                val sy = primary as Z0.L_2
                // The new x0.B_2 takes the captured other first and the argument second.
                sy.a.value = x0.B_2(other, `this`)
                return Unit
            }

            19 -> {
                // updates the state entry selected by the load type's ordinal
                val state = param as Y4.m_2?
                val oldInfo = state?.d ?: Y4.I_2.f
                val mainState = state?.e
                val loadInfo = primary as Y4.J_2
                // Ordinal 0 maps to 6, 1 to 5 and 2 to 3; any other ordinal throws
                // NoWhenBranchMatchedException.
                val newInfo = when (loadInfo.ordinal) {
                    0 -> Y4.I_2.a(oldInfo, 6)
                    1 -> Y4.I_2.a(oldInfo, 5)
                    2 -> Y4.I_2.a(oldInfo, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Y4.M_2.a(secondary as Y4.M_2, state, newInfo, mainState)
            }

            20 -> {
                val canvas = param as x1.e_2
                val timeProgress = secondary as w3_2
                val color = timeProgress.a()
                // The color is read from timeProgress on every draw, so it can change between
                // calls without rebuilding the outline.
                v1.N_2.o(canvas, primary as v1.I_2, color)
                return Unit
            }

            21 -> {
                val scope = param as s1.d_2
                val size = scope.a.h()
                val layoutDirection = scope.a.layoutDirection
                val outline = (primary as S_2).createOutline_Pq9zytI(size, layoutDirection, scope)
                // The outline is created from the current size and layout direction on each call,
                // then captured in a selector-20 instance that draws it with the live color.
                val drawOutline = DispatchLambda(20, outline, secondary as w3_2)
                val composable = eg.c_2(drawOutline, 14)
                return scope.a(composable)
            }

            22 -> {
                val fileName = primary as File
                // Reacts only when the argument equals the file's name. A null argument never
                // matches, because File.name is never null.
                if ((param as String?) == fileName.name) {
                    val lambda = (secondary as of.u_2) as of.t_2
                    val result = lambda.l(Unit)
                    // the non-blocking send failed, so send again and wait for it
                    if (result is of.n_2) {
                        mf.D_2.C(Je.j_2.a, of.q_2(lambda, null))
                    }
                }
                return Unit
            }

            23 -> {
                val error = param as Throwable?
                val completion = primary as r2.h_2
                // A null error means success, so secondary's C() result goes to b. A
                // CancellationException goes to c(), and any other error goes to d.
                if (error != null) {
                    if (error is CancellationException) {
                        completion.c()
                    } else {
                        completion.d(error)
                    }
                } else {
                    completion.b((secondary as mf.H_2).C())
                }
                return Unit
            }

            24 -> {
                val scope = param as L1.r0_2
                val measured = secondary as o0.E_2
                val p = measured.c.j()
                // Places the captured item at 0,0 with the value read from measured.c. Branch 25
                // does the same with modified.o.
                scope.g(primary as s0_2, 0, 0, p)
                return Unit
            }

            25 -> {
                val scope = param as L1.r0_2
                val modified = secondary as o1.y_2
                val p = modified.o
                scope.g(primary as s0_2, 0, 0, p)
                return Unit
            }

            26 -> {
                // Calls m on the argument with the captured secondary, then hands the result to
                // node.g0.
                val l = (param as o1.u_2).m(secondary as o1.u_2)
                val node = primary as P_2
                node.g0(l)
                return Unit
            }

            27 -> {
                val popup = primary as q2.t_2
                // The position provider is replaced before i() runs, so i sees the new provider.
                // The branch returns a new p0.B0_2 built from 1.
                popup.positionProvider = secondary as q2.v_2
                popup.i()
                return p0.B0_2(1)
            }

            28 -> {
                val scope = param as L1.r0_2
                val settings = secondary as v1.n_2
                // Places the captured item at 0,0 through s, with settings.o and 4. The else
                // branch does the same with owner.A.
                L1.r0_2.s(scope, primary as s0_2, 0, 0, settings.o, 4)
                return Unit
            }

            else -> {
                val cap = param as L1.r0_2
                val owner = secondary as T_2
                L1.r0_2.s(cap, primary as s0_2, 0, 0, owner.A, 4)
                return Unit
            }
        }
    }
}
