/*
 * Implements one dispose() that undoes one registration, chosen by the integer kind, so one class
 * serves many teardown callbacks. Each branch casts target and payload to the types that branch
 * expects, then removes or unregisters the payload from the target. If kind and arguments do not
 * match, dispose throws ClassCastException. Kind 4 releases a hook's player state and its pooled
 * slot. Kind 14 clears view state only when a shared counter falls to zero.
 */
package app.lambdas

import android.content.Context
import android.view.View
import app.hooks.LocalHookData
import app.player3.LifecycleVisibilityObserver
import app.reaction.ui.ReactionPlayerListener
import app.state.PositionListener
import app.state.StateBridge
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import identifiers.Id

/** Dispose callbacks; [kind] selects how [payload] is released from [target]. */
class DisposableAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : c1.J_2 {
    /**
     * Each call runs exactly one branch. Any kind outside 0 to 15, negatives included, falls to
     * the else branch and treats the payload as a StateBridge.
     */
    override fun dispose() {
        when (kind) {
            0 -> (target as KeyHolder).keys.j(payload)
            1 -> (target as androidx.lifecycle.p_2).c(payload as androidx.lifecycle.s_2)
            2 -> {
                val box = target as c1.d0_2<v0.n_2?>
                // An empty box ends the call here, so disposing the same box again does nothing.
                val item = box.value ?: return
                val callback = v0.m_2(item)
                (payload as v0.l_2?)?.c(callback)
                // The box is cleared only after the callback has been passed on, so a later call
                // takes the early return above.
                box.value = null
            }

            3 -> (target as G0.Z0_2).c.remove(payload as Function1<*, *>)
            4 -> {
                val viewModel = target as HooksFeedViewModel
                val hookId = (payload as LocalHookData).hookId
                val playerManager = viewModel.playerManager
                // A hook with no stored state skips the player detach. Even then, its slot is
                // still released below.
                val hookState = playerManager.hookStates.remove(Id(hookId))
                if (hookState != null) {
                    val listener = hookState.listener
                    if (listener != null) {
                        // The listener is detached before the player reference is nulled, because
                        // afterwards there would be no player to detach it from.
                        hookState.currentPlayer.value?.r(listener)
                    }
                    hookState.currentPlayer.l(null)
                }
                val slotPool = playerManager.slotPool
                // The slot is removed and its player stopped while holding the pool's lock, so
                // code that takes the same lock never sees the slot half released.
                synchronized(slotPool.lock) {
                    val slot = slotPool.slots.remove(Id(hookId))
                    if (slot != null) {
                        val holder = slot.holder
                        if (holder != null) {
                            val player = holder.player
                            player.stop()
                            player.x()
                            player.X()
                        }
                        // The current field is cleared even when the slot had no holder.
                        slot.current = null
                    }
                }
            }

            // Both kinds 5 and 6 unregister from the application context rather than from the
            // context passed in.
            5 -> (target as Context).applicationContext.unregisterComponentCallbacks(payload as O1.V_2)
            6 -> (target as Context).applicationContext.unregisterComponentCallbacks(payload as O1.W)
            7 -> (target as androidx.lifecycle.I_2).f.c(payload as LifecycleVisibilityObserver)
            8 -> (target as B3.d0_2).r(payload as ReactionPlayerListener)
            9 -> (target as p0.L_2).a.k(payload as p0.I_2)
            10 -> (target as p0.C0_2).j.remove(payload as p0.C0_2)
            11 -> {
                val c0 = target as p0.C0_2
                // When the payload holds no entry, the call returns without removing anything.
                val entry = (payload as p0.w0_2).b.value as p0.v0_2? ?: return
                c0.i.remove(entry.a)
            }

            12 -> (target as p0.C0_2).i.remove(payload as p0.z0_2)
            13 -> (target as androidx.lifecycle.u_2).lifecycle.c(payload as F7.f_2)
            14 -> {
                val composition = target as x0.D0_2
                // Every call decrements the counter, but only the call that brings it to zero
                // removes the listeners. For example, with t = 2, the first dispose leaves 1 and
                // stops; the second reaches 0 and clears the view.
                if (--composition.t == 0) {
                    val view = payload as View
                    androidx.core.view.M_2.l(view, null)
                    androidx.core.view.W.p(view, null)
                    view.removeOnAttachStateChangeListener(composition.u)
                }
            }

            15 -> (target as B3.d0_2).r(payload as PositionListener)
            else -> (target as B3.d0_2).r(payload as StateBridge)
        }
    }
}
