/*
 * Returns a copy of the state carrying payload.value. Kind 0 treats the state as a HooksHomeState
 * and sets flag; any other kind treats it as an ExploreScreenMVIState and sets key.
 */
package hooks

import com.calvazo.android.ui.screens.explore.ExploreScreenMVIState
import com.calvazo.android.ui.screens.hooks.home.HooksHomeState
import selection.SelectionPayload

class StateUpdater(val payload: SelectionPayload, val kind: Int) : Function1<Any?, Any?> {
    /**
     * A state whose class does not match kind throws ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as HooksHomeState).copy(flag = payload.value)
        else -> (state as ExploreScreenMVIState).copy(key = payload.value)
    }
}
