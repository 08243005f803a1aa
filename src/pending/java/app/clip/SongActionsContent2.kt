/*
 * Renders a song action as a list row whose click runs a SongActionHandler built from the view
 * model, song, scope, undo state and listener. The card variant creates a new instance with kind 0
 * inside its content, so both paths end in the same row.
 */
package app.clip

import X0.i2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dispatch2.GroupedActionsCard
import app.songlist.SongListData
import app.theme.AppTheme
import app.ui.common.UiComponents
import kotlinx.coroutines.CoroutineScope

// Kind 0 renders the song action row; any other kind wraps that row in a grouped actions card.
internal class SongActionsContent2(
    private val kind: Int,
    private val undoState: i2_2,
    private val viewModel: SongActionsViewModel,
    private val listener: SongActionListener,
    private val scope: CoroutineScope,
    private val song: SongListData
) {
    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> {
                // Both the label and the icon are resource ids. stringResource resolves the label
                // in the current configuration on each recomposition.
                val text = stringResource(2131886375)
                // The colour comes from the theme's current provider, so a theme change recomposes
                // the row with the new warning colour.
                val colors = AppTheme.shapeProvider.current
                val color = colors.warning
                UiComponents.listItemRow(
                    text = text,
                    iconRes = 2131231610,
                    itemColor = color,
                    onClick = remember(viewModel, song, scope, undoState, listener) {
                        SongActionHandler(viewModel, song, scope, undoState, listener)
                    }
                )
                return
            }

            else -> {
                // The inner instance is always built with kind 0, so it takes the row branch and
                // the nesting is exactly one card deep.
                GroupedActionsCard(
                    content = { SongActionsContent2(0, undoState, viewModel, listener, scope, song)() }
                )
            }
        }
    }
}
