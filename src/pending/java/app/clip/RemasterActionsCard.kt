/*
 * Builds the column content of a song's remaster actions. It shows a remaster button, a
 * reuse-prompt button and, when the extra action is enabled and the song counts as owned, a third
 * button that opens the secondary sheet. remasterState is read on each recomposition, so the
 * disabled flag, the model subtitle and the extra button follow its changes. Each click handler is
 * remembered with the values it captures as keys, so a new handler is made only when one of those
 * values changes.
 */
package app.clip

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.remaster.RemasterClickAction
import app.ui.actions.ActionsDivider
import app.ui.common.UiComponents
import app.songlist.SongListData
import app.ui.remaster.RemasterStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a composable lambda instead of drawing directly; the caller places it as a ColumnScope
 * slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun remasterActionsCard(
    song: SongListData,
    remasterState: MutableState<UiState>,
    viewModel: SongActionsViewModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    callbacks: SongActionListener,
    secondarySheetState: SheetState,
    promptState: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    val remasterLabel = stringResource(2131887018)
    val remasterModel = remasterState.value.remasterModel
    // Remastering needs a model, the feature switched on and a finished song.
    val remasterDisabled = remasterModel == null ||
        remasterState.value.remasterEnabled != true ||
        song.status != "complete"
    val onRemasterClick = remember(remasterState, viewModel, song, scope, sheetState, callbacks) {
        // secondarySheetState and promptState are neither keys nor arguments here, because this
        // handler does not use them.
        RemasterClickAction(remasterState, viewModel, song, scope, sheetState, callbacks)
    }
    UiComponents.primaryButton(
        text = remasterLabel,
        iconRes = 2131231580,
        disabled = remasterDisabled,
        subtitle = RemasterSectionContent.content(remasterState, 0),
        trailingContent = { RemasterStatus(song, remasterState) },
        onClick = onRemasterClick,
    )
    ActionsDivider()
    val reuseLabel = stringResource(2131887055)
    val onReuseClick = remember(viewModel, scope, sheetState, callbacks, song) {
        // Variant 0 selects the reuse-prompt path of SongActionHandler.
        SongActionHandler(0, sheetState, viewModel, callbacks, scope, song)
    }
    UiComponents.primaryButton(text = reuseLabel, iconRes = 2131231586, onClick = onReuseClick)
    val isOwned = song.isOwned == true || viewModel.isOwnedByCurrentUser(song)
    if (remasterState.value.extraActionEnabled == true && isOwned) {
        // This branch runs only when extraActionEnabled is exactly true, so null counts as off.
        // The song must also count as owned, either through its own isOwned flag or through the
        // view model's check.
        ActionsDivider()
        val extraLabel = stringResource(2131887019)
        val onExtraClick = remember(callbacks, song, scope, secondarySheetState) {
            // Variant 0 of SongPromptAction reports the tap with the song id, then shows
            // secondarySheetState and sets promptState to true.
            SongPromptAction(callbacks, song, scope, secondarySheetState, promptState, 0)
        }
        UiComponents.primaryButton(text = extraLabel, iconRes = 2131231581, onClick = onExtraClick)
    }
}
