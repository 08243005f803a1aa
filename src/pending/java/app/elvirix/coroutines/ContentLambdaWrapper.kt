/*
 * Runs one of ten targets chosen by id. It casts the three stored params and the call's arguments
 * to the types that target expects. For ids 0–6 and the default branch, the first argument is the
 * Composer, the second is ignored, and a composable is called with the stored values and
 * updateChangedFlags of a fixed number. Ids 7 and 8 are gesture handlers that change the holder
 * objects in param1 and param2, so their state carries over between calls. An id paired with
 * params of the wrong types fails at a cast.
 */
package app.elvirix.coroutines

import app.player5.SongCards
import app.player5.ClipReactionViewModel
import app.modelselector.ModelSelectorDropdownState
import app.ui.followers.ScreenType
import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreens
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import com.calvazo.android.ui.screens.share_asset.ElviRixScreens
import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import t0.O_2
import t0.h0_2
import t0.l1_2
import t0.o1_2

/**
 * Several two-argument callbacks sharing one class; [id] selects which one runs.
 */
class ContentLambdaWrapper(val id: Int, val param1: Any?, val param2: Any?, val param3: Any?) :
    (Any?, Any?) -> Unit {

    /**
     * The leading Int is discarded; the other values map straight onto the primary constructor.
     */
    constructor(unused: Int, id: Int, param1: Any?, param2: Any?, param3: Any?) :
        this(id, param1, param2, param3)

    /**
     * Fixes id to 2 and stores viewModel, onClick and modifier as param1, param2 and param3, the
     * slots case 2 reads them back from.
     */
    constructor(modifier: Modifier, viewModel: ClipReactionViewModel, onClick: () -> Unit, unused: Int) :
        this(2, viewModel, onClick, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (id) {
            0 -> {
                ElviRixScreens.LoadingErrorContent(
                    param1 as ElviRixEditorScreenState.LoadingError,
                    param2 as (Any?) -> Unit,
                    param3 as Modifier,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }

            1 -> {
                ModelSelectorDropdownState.ModelSelectorDropdown(
                    param1 as ModelSelectorDropdownState.State,
                    param2 as () -> Unit,
                    param3 as Modifier,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }

            // The call order differs from the storage order: the Modifier passed first comes from
            // param3.
            2 -> {
                SongCards.ClipReactions(
                    param3 as Modifier,
                    param1 as ClipReactionViewModel,
                    param2 as () -> Unit,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }

            // The Int? and String? casts accept null, so this case can pass missing values on.
            3 -> {
                ProfileScreenKt.ProfileStat(
                    param1 as Int?,
                    param2 as String?,
                    param3 as () -> Unit,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }

            // Passes 7 to updateChangedFlags, while case 6 passes 385 and every other composable
            // case passes 1.
            4 -> {
                r3.d_2.a(
                    param1 as androidx.lifecycle.n_2,
                    param2 as androidx.lifecycle.u_2,
                    param3 as () -> Unit,
                    first as Composer,
                    updateChangedFlags(7)
                )
            }

            5 -> {
                FollowListScreens.FollowListContent(
                    param1 as FollowListViewModel,
                    param2 as (Any?) -> Unit,
                    param3 as () -> Unit,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }

            6 -> {
                FollowListScreens.ScreenTypeHeader(
                    param1 as ScreenType,
                    param2 as () -> Unit,
                    param3 as Modifier,
                    first as Composer,
                    updateChangedFlags(385)
                )
            }

            7 -> {
                // Drag callback: shifts the tracked offset when the node itself moved, then records velocity and forwards the delta.
                val change = first as H1.u_2
                val delta = second as u1.a_2
                val node = param1 as h0_2
                val position = N1.o_2.g(node).v(0L)
                val lastPosition = param2 as Ref.LongRef
                // The node's x is shifted by the difference between the current position and the
                // stored one only when the two differ.
                if (!u1.a_2.c(position, lastPosition.element)) {
                    val moved = u1.a_2.h(position, lastPosition.element)
                    node.x = u1.a_2.i(node.x, moved)
                }
                // Stored on every call, so the next call compares against this call's position.
                lastPosition.element = position
                val nodeOffset = node.x
                I1.e_2.a(param3 as I1.d_2, change, nodeOffset)
                val channel = node.u
                // Nothing is forwarded when node.u is null.
                channel?.l(O_2(delta.a))
            }

            8 -> {
                // Scroll step: applies the not yet consumed part of the value and accumulates what was consumed.
                val value = first as Float
                second as Float
                val consumed = param1 as Ref.FloatRef
                // Treats value as a running total. Example: value 30 with 12 consumed leaves 18 to
                // apply; if the returned amount is 18, consumed becomes 30, and a repeat call with
                // 30 applies nothing.
                val remaining = value - consumed.element
                val logic = param2 as o1_2
                val offset = logic.h(logic.d(remaining))
                val target = (param3 as l1_2).a
                val used = logic.d(logic.g(target.c(target.k, offset, 1)))
                consumed.element += used
            }

            else -> {
                // Handles every id outside 0–8, including negative ones.
                s8.a_2.b(
                    param1 as A1.d_2,
                    param2 as String,
                    param3 as Modifier,
                    first as Composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
