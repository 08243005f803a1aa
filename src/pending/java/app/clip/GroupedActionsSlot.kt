/*
 * Builds a card slot that holds one primary button. item wraps the column content from actions in
 * a GroupedActionsCard, and actions draws the button with a label and an icon from resources. The
 * button's click handler is a GroupedActionClick with variant 1, built over the view model and
 * both states.
 */
package app.clip

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.actions.GroupedActionsCard
import app.ui.common.UiComponents

object GroupedActionsSlot {

    fun actions(
        viewModel: SongActionsViewModel,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ): @Composable ColumnScope.() -> Unit = {
        val label = stringResource(2131887119)
        val onClick = remember(viewModel) { GroupedActionClick(viewModel, primaryState, secondaryState, 1) }
        UiComponents.primaryButton(text = label, iconRes = 2131231315, onClick = onClick)
    }

    fun item(
        viewModel: SongActionsViewModel,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ): @Composable LazyItemScope.() -> Unit = {
        GroupedActionsCard(content = actions(viewModel, primaryState, secondaryState))
    }
}
