/*
 * Turns one packed callback into several unrelated handlers: the `kind` value picked at
 * construction chooses a branch in `invoke`, and `owner` and `target` hold whatever that branch
 * needs. Branches 0 and 1 handle key events and return true when they consume one. Branches 2, 4,
 * 6, 11 and the else branch look up a list element by index and hand it to a function. The rest
 * send a comment action, navigate, build layout constraints, remove a registry entry under a lock,
 * or make an observer record with a fresh id. Each branch casts `owner`, `target` and `p1` to
 * fixed types, so a caller must pair each kind with matching objects.
 */
package app.ui2

import android.view.InputDevice
import androidx.navigation.NavHostController
import com.calvazo.android.ui.bottom_sheets.comments.CommentsSheetController

class DispatchLambda(val kind: Int, val owner: Any?, val target: Any?) : Function1<Any?, Any?>
{
    /**
     * Builds the key-navigation handler (kind 1), with `state` as owner and `focusManager` as
     * target; the argument order is the reverse of the stored fields.
     */
    constructor(focusManager: t1.j_2, state: l0_2) : this(1, state, focusManager)

    public override fun invoke(p1: Any?): Any?
    {
        // Every branch returns a value, so the `when` is the whole result; the else branch serves
        // every kind above 11 as well as 12.
        when (kind)
        {
            0 ->
            {
                val e0 = (p1 as F1.b_2).a
                // The event is consumed only when the owner is in `Z_2.Selection`, the key code is
                // 4 and `F1.c_2.A` reports 1; any other case returns false so the event goes on to
                // other handlers.
                if ((owner as l0_2).a() == Z_2.Selection && e0.keyCode == 4)
                {
                    if (F1.c_2.A(e0) == 1) {
                        (target as R0.f0_2).g(null)
                        return true
                    }
                }
                return false
            }
            1 ->
            {
                val e = (p1 as F1.b_2).a
                val device = e.device
                // Events are rejected early unless they come from a non-virtual device that
                // supports `SOURCE_DPAD`, `F1.c_2.A` gives 2 and the source is not 257; a null
                // device is rejected too.
                if (
                    device == null || !device.supportsSource(InputDevice.SOURCE_DPAD) || device.isVirtual ||
                    F1.c_2.A(e) != 2 || e.source == 257
                ) {
                    return false
                }
                val focusManager = target as t1.j_2
                // Key codes 19 to 22 each move focus through `g` with a different argument (5, 6,
                // 3, 4), and the result of `g` is returned as the handled flag.
                return if (h0_2.m(19, e))
                {
                    (focusManager as t1.l_2).g(5)
                }
                else if (h0_2.m(20, e))
                {
                    (focusManager as t1.l_2).g(6)
                }
                else if(h0_2.m(21, e))
                {
                    (focusManager as t1.l_2).g(3)
                }
                else if (h0_2.m(22, e))
                {
                    (focusManager as t1.l_2).g(4)
                }
                else if (h0_2.m(23, e))
                {
                    // Key code 23 acts on the owner's `c` object when there is one, and reports
                    // the event as handled even when `c` is null.
                    val keyboard = (owner as l0_2).c
                    if (keyboard != null) {
                        (keyboard as O1.A0_2).b()
                    }
                    true
                }
                else
                {
                    false
                }
            }
            2 ->
            {
                val index = p1 as Number
                // Index-based lookup: for example, p1 = 2 passes element 2 of the target list to
                // the owner; an index outside the list throws from `List.get`.
                return (owner as H0.a_2).invoke((target as List<Any?>)[index.toInt()])
            }
            3 ->
            {
                val commentId = p1 as String
                val controller = owner as CommentsSheetController
                // The action is sent before `onDone` runs, so the controller sees the comment id
                // first.
                controller.onAction(Cd.b_2(commentId, 2))
                val onDone = target as Function0<*>
                onDone.invoke()
                return Unit
            }
            4 ->
            {
                val p = (p1 as Number).toInt()
                val l = target as List<Any?>
                val s = owner as Rc.j_2
                return s(l[p])
            }
            5 ->
            {
                val destination = p1 as eb.f_2?
                val id = destination?.a

                // The destination's own id is preferred; when it or the destination is null, the
                // owner's `f` is used, and if both are null nothing is called.
                val f = id ?: (owner as rb.b_2).f

                f?.let {
                    val handle = eb.f_2(it)

                    val onArtistClick = target as Function1<eb.f_2, Any?>
                    onArtistClick(handle)
                }
                return Unit
            }
            6 ->
            {
                val p = (p1 as Number).toInt()
                val l = target as ArrayList<Any?>
                val s = owner as Rc.j_2
                return s(l[p])
            }
            7 ->
            {
                // Receives a layout scope and links two of its anchors to the owner's `e` and the
                // target's `c` with 16f, sets a "spread" chain and links `scope.e` to `scope.c.d`
                // with 8.
                val scope = p1 as s2.b_2
                val anchor = scope.d
                y8.e_2.L(
                    anchor,
                    (owner as s2.c_2).e,
                    16.0F,
                    4,
                )
                y8.e_2.L(
                    scope.f,
                    (target as s2.c_2).c,
                    16.0F,
                    4,
                )
                scope.b(
                    s2.l_2(null, "spread"),
                )
                W5.w_2.s(
                    scope.e,
                    scope.c.d,
                    8,
                    4,
                )
                return Unit
            }
            8 ->
            {
                val registry = owner as B0.y0_2
                val lock = registry.c
                val ref = target as mf.l_2
                // The removal takes the registry's own lock, so it cannot interleave with other
                // code that holds the same lock on `registry.d`.
                synchronized(lock) {
                    (registry.d as ArrayList<Any?>).remove(ref)
                }
                return Unit
            }
            9 ->
            {
                val destination = p1 as eb.f_2
                val handle = destination.a

                val navController1 = owner as NavHostController

                ie.y_2.b(navController1, target as jd.z0_2, handle)
                return Unit
            }
            10 ->
            {
                val ids = p1 as m1.j_2
                val id: Long
                // Reading and bumping the counter under one lock gives every call a distinct id:
                // with `m1.k.e` at 5, this call gets 5 and leaves 6.
                synchronized(m1.k.c) {
                    id = m1.k.e
                    m1.k.e = id + 1
                }
                val ownerObserver = owner as Function1<Any?, Unit>
                val targetObserver = target as Function1<Any?, Unit>
                return m1.b_2(
                    id,
                    ids,
                    ownerObserver,
                    targetObserver,
                )
            }
            11 ->
            {
                // Same lookup as kind 2, but the function receives both the index and the element.
                val p = (p1 as Number).toInt()
                val l = target as List<Any?>
                val s = owner as Y1.A_2
                return s(p, l[p])
            }
            else ->
            {
                val p = (p1 as Number).toInt()
                val l = target as List<Any?>
                val s = owner as zd.b_2
                return s(p, l[p])
            }
        }
    }
}
