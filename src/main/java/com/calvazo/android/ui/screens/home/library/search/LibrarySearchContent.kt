/*
 * Draws search results in a lazy column and opens an actions sheet for one of them. The column
 * scrolls with the caller's listState. A spinner overlays the rows while the state is loading.
 * Opening a row's overflow does two things: it dispatches the song id to the view model and it
 * sets the caller's showBottomSheetState flag. The sheet appears only while that flag is set and
 * state.songIdToOperate still names a song in the current results.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.R
import songactions.SongActionsSheet

/**
 * Body of LibrarySearchScreen, called there with these arguments but written nowhere in the first
 * commit (its library.search.ui.LibrarySearchContent takes another form): the result rows, and the
 * song actions sheet for the song whose overflow was opened. Rows dispatch to the screen's view
 * model (the same instance hiltViewModel() gives the screen).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibrarySearchContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    state: LibrarySearchScreenState,
    showBottomSheetState: MutableState<Boolean>,
    sheetState: SheetState,
    onUpgradeClicked: () -> Unit,
    actions: LibrarySearchActions,
    viewModel: LibrarySearchViewModel = hiltViewModel(),
) {
    // A Box lets the spinner sit on top of the list instead of replacing it.
    Box(Modifier.padding(paddingValues).fillMaxSize()) {
        // Scroll position lives in the caller's listState, so it survives recomposition of this
        // content.
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // Keys come from song ids, so rows keep their identity when the results change order.
            // Ids must be unique within songResults, because LazyColumn does not accept duplicate
            // keys.
            items(state.songResults, key = { it.id.value }) { song ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.dispatch(LibrarySearchScreenEvent.OnSongClicked(song)) }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title the width left over, so the button stays at the
                    // row's end.
                    Text(song.title.orEmpty(), Modifier.weight(1f).padding(vertical = 8.dp))
                    // The dispatch comes before the flag is set. The sheet still waits until the
                    // view model's state carries the matching songIdToOperate, because the song
                    // lookup below returns null until then.
                    TextButton(onClick = {
                        viewModel.dispatch(LibrarySearchScreenEvent.OnSongOverflowOpened(song.id))
                        showBottomSheetState.value = true
                    }) { Text(stringResource(R.string.more_actions)) }
                }
            }
        }
        // Results already loaded stay visible under the spinner.
        if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    // The song is looked up among the current results. If a new search drops it, the sheet closes
    // even though the flag stays true.
    val song = state.songResults.firstOrNull { it.id == state.songIdToOperate }
    if (showBottomSheetState.value && song != null) {
        // Dismissing clears only the flag; songIdToOperate is left as it is.
        ModalBottomSheet(onDismissRequest = { showBottomSheetState.value = false }, sheetState = sheetState) {
            // The sheet gets the looked-up song, the share-video gate flag from the state, and the
            // caller's actions.
            SongActionsSheet(song, false, state.isShowShareVideoGateEnabled, actions)
        }
    }
}
