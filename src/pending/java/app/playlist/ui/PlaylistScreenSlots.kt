/*
 * Builds the grid shown inside the refresh box. Two lambdas are cached in the composer: a cells
 * lambda keyed on topPadding and a content lambda keyed on state and onRefresh. Each is rebuilt
 * only when its key reports a change or its slot still holds Composer.Empty, so a recomposition
 * with the same inputs reuses the same objects. Both are then passed to B.d_2.c together with
 * listState, a 24 spacing and fixed content padding.
 */
package app.playlist.ui

import A0.a0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import c1.d0_2
import common.GridCellsLambda
import grid.GridContentLambda

/**
 * Content of the playlist screen's pull-to-refresh box: a full-width grid of playlists.
 */
class PlaylistScreenSlots(
    val topPadding: Float,
    val listState: a0_2,
    val state: d0_2<*>,
    val onRefresh: Function1<*, *>,
) : Function3<x0.q_2, Composer, Int, Unit> {
    override fun invoke(
        scope: x0.q_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).E()) {
            (composer as ComposerImpl).V()
        } else {
            val modifier = d_2.f(Modifier, 1.0f)
            val impl = composer as ComposerImpl
            impl.b0(-182665394)
            val padding = topPadding
            val paddingChanged = impl.d(padding)
            var cellsFactory = impl.P()
            val empty = Composer.Empty
            // On the first composition the slot is Empty and a new GridCellsLambda is stored.
            // Later passes reuse it unless d(padding) returns true.
            if (paddingChanged || cellsFactory === empty) {
                cellsFactory = GridCellsLambda(padding, 3)
                impl.m0(cellsFactory)
            }
            val cellsProvider = cellsFactory as () -> Any?
            impl.q(false)
            // The cached lambda is called again on every pass; only the lambda is cached, not the
            // cells it returns.
            val cells = cellsProvider() as A0.b_2
            val horizontal = x0.j_2.f
            val vertical = x0.j_2.g(24f)
            val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 12f, 0.0f, 80f, 5)
            impl.b0(-182642800)
            val currentState = state
            val stateChanged = impl.g(currentState)
            val callback = onRefresh
            // This uses `or` rather than `||`, so g() runs for both state and callback on every
            // pass. With `||`, a changed state would skip the check on callback.
            val anyChanged = stateChanged or impl.g(callback)
            var contentFactory = impl.P()
            if (anyChanged || contentFactory === empty) {
                contentFactory = GridContentLambda(currentState, callback, 2)
                impl.m0(contentFactory)
            }
            val content = contentFactory as (Any?) -> Unit
            impl.q(false)
            B.d_2.c(cells, modifier, listState, contentPadding, vertical, horizontal, null, false, null, content, impl, 1772592, 0, 912)
        }
    }
}
