/*
 * Routes one invoke call to one of eighteen bodies, picked by the case index fixed at
 * construction. This lets a single class serve as many different one-argument lambdas. Each body
 * casts the argument, receiver and both captures to the types it needs, so an index paired with
 * the wrong captures fails with ClassCastException. Cases 4, 8, 9, 10, 11, 12 and 14 and the else
 * branch return computed values, and the rest return Unit.
 */
package app.dispatch2

import Da.E_2

import L1.e0_2
import L1.h0_2
import L1.s0_2

import N1.P_2
import N1.S_2

import X0.h1_2
import X0.i1_2
import X0.i2_2

import android.graphics.Canvas
import android.view.View

import coil.request.NullRequestDataException

import com.segment.analytics.kotlin.core.Settings

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.jvm.internal.Lambda

import o0.Q_2
import o0.T_2
import o0.U_2

import p0.v0_2

import t0.L0_2

import v1.O_2
import v1.W

/** Holds the bodies of several one-argument lambdas; [caseIndex] picks the body and the three captures hold its captured values. */
class DispatchLambda2(
    val caseIndex: Int, val receiver: Any?,
    val firstCapture: Any?, val secondCapture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Index 17 has no branch of its own, so invoke falls to the else body. That body returns false
     * for the target, throws if the candidate is the owner's c, and otherwise returns onFound's
     * answer.
     */
    constructor(target: t1.x_2, owner: t1.l_2, onFound: (t1.x_2) -> Boolean) : this(17, target, owner, onFound)

    override fun invoke(p: Any?): Any? {
        // A capture's type only has meaning inside its own branch, because each case casts the
        // shared fields independently.
        when (caseIndex) {
            // Membership is checked in the receiver's d set, but new hashes are added to the first
            // capture. So Refresh is chosen only when the hash is already in d, and f gets the
            // settings plus the chosen state either way.
            0 -> { val obj = p as Ea.l_2; var result: Ea.k; if (((receiver as E_2).d as Set<Any?>).contains(obj.hashCode())) { result = Ea.k.Refresh; } else { val hc = obj.hashCode(); (firstCapture as LinkedHashSet<Int>).add(hc); result = Ea.k.Initial; }; obj.f(secondCapture as Settings, result); return Unit }
            // The plugin entry is Destination-dash-f when the plugin is an Ea.a_2 whose f is
            // non-empty. Otherwise it is the plugin type, a dash, and the runtime class's
            // toString.
            1 -> { val defMap = p as MutableMap<String, Any>; defMap["error"] = (receiver as Throwable).toString(); val f = firstCapture as Ea.l_2; val str = if (f is Ea.a_2 && (f as Fa.f_2).f != "") { "${Ea.j_2.Destination}-" + (f as Fa.f_2).f } else { "${f.type}-" + f::class.java.toString() }; defMap["plugin"] = str; (secondCapture as Ea.n_2).b.a.javaClass; defMap["writekey"] = "YOUR_WRITE_KEY"; defMap["message"] = "Exception executing plugin"; return Unit }
            // The first capture replaces scope.b, and the measurable's four owner values and
            // nested graph are copied into the scope's owner before the block runs. The nested
            // finally blocks restore each saved value, and b last, even if the block throws.
            2 -> { val measurable = p as x1.e_2; val scope = receiver as S_2; val t = scope.b; scope.b = firstCapture as N1.t_2?; try { val curDensity = measurable.o0().o(); val curLdRaw = measurable.o0().r(); val curLayoutDir = measurable.o0().l(); val curGraphCtx = measurable.o0().s(); val nestedGraph = measurable.o0().b as y1.b_2; val measureBlock = secondCapture as Function1<Any?, Any?>; val scopeDensity = scope.o0().o(); val scopeLdRaw = scope.o0().r(); val scopeLayoutDir = scope.o0().l(); val scopeGraphCtx = scope.o0().s(); val scopeNestedGraph = scope.o0().b as y1.b_2; val scopeOwner = scope.o0(); scopeOwner.C(curDensity); scopeOwner.D(curLdRaw); scopeOwner.B(curLayoutDir); scopeOwner.E(curGraphCtx); scopeOwner.b = nestedGraph; curLayoutDir.f(); try { measureBlock.invoke(scope) } finally { curLayoutDir.q(); val scopeOwner2 = scope.o0(); scopeOwner2.C(scopeDensity); scopeOwner2.D(scopeLdRaw); scopeOwner2.B(scopeLayoutDir); scopeOwner2.E(scopeGraphCtx); scopeOwner2.b = scopeNestedGraph; } } finally { scope.b = t; }; return Unit }
            // The float progress and the state go into the flow launched on the receiver. h1_2,
            // built from the same state and the callback, is then handed to the returned job
            // through q.
            3 -> { val progress = (p as Number).toFloat(); val state = firstCapture as i2_2; val flow = i1_2(state, progress, null); val job = mf.D_2.z(receiver as mf.B_2, null, null, flow, 3); val onDone = secondCapture as () -> Unit; job.q(h1_2(state, onDone, 1)); return Unit }
            // Returns whatever Y4.M_2.a gives for the receiver, the argument, and the two
            // captures, in that order.
            4 -> { val charBackground = p as Y4.m_2; val newCharEntries = secondCapture as Y4.I_2; return Y4.M_2.a(receiver as Y4.M_2, charBackground, firstCapture as Y4.I_2, newCharEntries) }
            // The delta's source depends on the receiver's h0 flag, and it lands on one axis only.
            // Horizontal gives (delta, 0), Vertical gives (0, delta), and any other orientation
            // gives (0, 0).
            5 -> { val request = p as L1.r0_2; val orientation = receiver as h0_2; val zArc = firstCapture as Z0.z; val delta = if (orientation.h0()) { zArc.o.d().d(zArc.o.h.getValue()) } else { zArc.o.f() }; val orient = zArc.q; val dx = if (orient == L0_2.Horizontal) delta else 0.0f; val dy = if (orient == L0_2.Vertical) delta else 0.0f; val v1m = Ve.a_2.x(dx); val v2m = Ve.a_2.x(dy); L1.r0_2.i(request, secondCapture as s0_2, v1m, v2m); return Unit }
            // The origin map is filled only while it is empty, keyed by each sibling's id string
            // ("null" when absent). A snapshot is placed only if its key has a baseline and it has
            // an entry in the newly assigned lookahead map; all others are skipped.
            6 -> { val node = p as L1.r0_2; val lookaheadStates = secondCapture as LinkedHashMap<Any?, Any?>; val stateManager = receiver as s2.o_2; stateManager.b = lookaheadStates; val originPos = stateManager.d; var ordinal = 0; if (originPos.isEmpty()) { val siblings = stateManager.a.n0; val count = siblings.size; for (index in 0 until count) { val sibling = siblings.get(index) as A2.e_2; val siblingLookup = sibling.c0; if (siblingLookup != null) { val siblingCoords = sibling.j; siblingCoords.a(); val baseline = x2.k(siblingCoords); val a11y = androidx.compose.ui.layout.a_2.a(siblingLookup); if (a11y == null) { siblingLookup.B(); }; val key = if (a11y == null) "null" else a11y.toString() ?: "null"; originPos.put(key, baseline); } } }; val snapshots = firstCapture as List<*>; while (ordinal < snapshots.size) { val entry = snapshots[ordinal] as e0_2; val entryA11y = androidx.compose.ui.layout.a_2.a(entry); if (entryA11y == null) { entry.B(); }; val lookupKey = if (entryA11y == null) "null" else entryA11y.toString() ?: "null"; val baseline = originPos.get(lookupKey) as x2.k?; if (baseline != null) { val placeable = stateManager.b.get(entry) as s0_2?; if (placeable != null) { W5.f_2.A(node, placeable, baseline) } }; ordinal++ }; return Unit }
            // After the receiver and m have seen the error, the loop keeps reading g and passes
            // each non-null item, with the error, to the second capture. It stops at the first
            // null.
            7 -> { val error = p as Throwable; (receiver as A1.c_2).invoke(error); val logger = firstCapture as W5.n_2; (logger.c as of.h_2).m(error, false); do { val addr = of.o_2.b((logger.c as of.h_2).g()); val handled = if (addr != null) { (secondCapture as a3.K).invoke(addr, error); Unit } else { null } } while (handled != null); return Unit }
            // A replacement is applied only when it is non-null. h_2 uses local, and g_2 uses
            // settings when its cause is NullRequestDataException or primary otherwise; any other
            // result passes through unchanged.
            8 -> { val result = p as d6.j_2; val local = receiver as A1.d_2?; val settings = firstCapture as A1.d_2?; val primary = secondCapture as A1.d_2?; var applied: d6.j_2; if (result is d6.h_2) { applied = if (local != null) d6.h_2(local) else result } else if (result is d6.g_2) { val g = result; val dc = g.b; applied = if (dc.c is NullRequestDataException) { if (settings != null) d6.g_2(settings, dc) else g } else { if (primary != null) d6.g_2(primary, dc) else g } } else { applied = result }; return applied }
            // The launcher is registered with the owner for the lifecycle before being wrapped
            // with tag 12. Case 10 differs only in launcher type and tag 13.
            9 -> { val owner = receiver as d.A_2; val lifecycle = firstCapture as androidx.lifecycle.u_2; val launcher = secondCapture as e.f_2; owner.a(lifecycle, launcher); return B0.M_2(launcher, 12) }
            10 -> { val owner = receiver as d.A_2; val lifecycle = firstCapture as androidx.lifecycle.u_2; val launcher = secondCapture as e.o_2; owner.a(lifecycle, launcher); return B0.M_2(launcher, 13) }
            // Ignores the argument and builds the result from the content, the untyped key and the
            // segment.
            11 -> { val content = receiver as m1.q_2; val key = firstCapture; val segment = secondCapture as o0.s_2; return l1.c_2(2, content, key, segment) }
            // Returns the first capture when the flag equals the receiver's current Boolean value,
            // otherwise the second; either can be null.
            12 -> { val phase = p as Boolean; return if (phase == ((receiver as o0.A_2).b.d.getValue() as Boolean)) firstCapture as u1.b_2? else secondCapture as u1.b_2? }
            // Any null state falls back to a default: 1.0 for the scales and W.b for s. scaleY
            // feeds both j and k.
            13 -> { val canvas = p as O_2; val scaleX = receiver as v0_2?; val scaleY = firstCapture as v0_2?; val alpha = secondCapture as v0_2?; canvas.a(if (scaleX != null) (scaleX.getValue() as Number).toFloat() else 1.0f); canvas.j(if (scaleY != null) (scaleY.getValue() as Number).toFloat() else 1.0f); canvas.k(if (scaleY != null) (scaleY.getValue() as Number).toFloat() else 1.0f); canvas.s(if (alpha != null) (alpha.getValue() as W).a else W.b); return Unit }
            // Ordinal 0 prefers childA's value and then childB's, 2 uses the reverse order, and 1
            // takes the receiver. If nothing is found, W.b is used, so the returned W always
            // exists.
            14 -> { val sizeMode = (p as o0.I_2).ordinal; val childA = firstCapture as Q_2; val childB = secondCapture as T_2; val matched: W? = when (sizeMode) { 0 -> { val d1 = (childA as o0.S_2).b.d; if (d1 != null) W(d1.b) else { val d2 = (childB as U_2).c.d; if (d2 != null) W(d2.b) else null } }; 1 -> receiver as W?; 2 -> { val d1 = (childB as U_2).c.d; if (d1 != null) W(d1.b) else { val d2 = (childA as o0.S_2).b.d; if (d2 != null) W(d2.b) else null } }; else -> throw NoWhenBranchMatchedException() }; return W(matched?.a ?: W.b) }
            // A non-null size goes to holder.h when the receiver's h0 is true and to g otherwise.
            // The request is passed to g with zero offsets in either case.
            15 -> { val request = p as L1.r0_2; val size = request.d(); if (size != null) { val outer = receiver as h0_2; val holder = firstCapture as o0.s0_2; if (!outer.h0()) { holder.g = size } else { holder.h = size } }; request.g(secondCapture as s0_2, 0, 0, 0.0f); return Unit }
            // GONE views are skipped entirely. x is true only while drawing runs, and drawing
            // happens only when the first capture has an owner view.
            16 -> { val canvas = (p as x1.e_2).o0().l(); val view = receiver as p2.q_2; if (view.view.visibility != View.GONE) { view.x = true; val ownerView = (firstCapture as P_2).n; if (ownerView != null) { val nativeCanvas: Canvas = v1.c_2.a(canvas); ownerView.`getAndroidViewsHandler$ui_release`().javaClass; (secondCapture as p2.q_2).draw(nativeCanvas) }; view.x = false }; return Unit }
            else -> { val candidate = p as t1.x_2; return if (candidate == receiver) false else if (candidate == (firstCapture as t1.l_2).c) throw IllegalStateException("Focus search landed at the root.") else (secondCapture as Function1<Any?, Any?>).invoke(candidate) as Boolean }
        }
    }
}
