/*
 * Renders a red "more actions" button that dismisses the bottom sheet and opens the more-actions
 * flow.
 */
package com.calvazo.android.ui.screens.playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistActionItem(actions: SongActions, scope: CoroutineScope, interactionState: SheetState) {
    PlaylistActionButton(
        label = stringResource(R.string.more_actions),
        iconResId = R.drawable.ic_more_horiz_filled,
        color = Color.Red,
        onClick = remember(actions, scope, interactionState) {
            {
                // launch returns at once, so onMoreActionsClick on the next line runs while the
                // sheet's hide animation is still in progress, not after it ends.
                scope.launch { interactionState.hide() }
                actions.onMoreActionsClick()
            }
        }
    )
}
