/*
 * Draws the library search screen body: a full-size list on the theme's primary background inside
 * innerPadding and, while the share-gate flag is true, a card-creation overlay for the result
 * whose id equals songIdToOperate. The list items come from an ItemProvider that is kept across
 * recompositions and rebuilt only when the screen state, view model or permission callback change.
 * The overlay receives a LibrarySearchActions bundle of the scope, callbacks and snackbar host. It
 * is not drawn when the state is null or no result matches the id.
 */
package library.search.ui

import X0.i2_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.cards.CardCreationScreenFontProvider
import app.theme.AppTheme
import app.ui.lambdas.ItemProvider
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchActions
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenState
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import kotlinx.coroutines.CoroutineScope

class LibrarySearchContent(
    val lazyListState: LazyListState,
    val screenState: LibrarySearchScreenState?,
    val viewModel: LibrarySearchViewModel?,
    val requestPermission: () -> Unit,
    val showShareGate: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val onNavigate: (Any?, Any?) -> Unit,
    val onSongAction: i2_2,
    val onSelectProfileClick: (Any?) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val onSongItemClick: (Any?) -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Background comes before padding, so the colour also covers the inset area, while
        // fillMaxSize after padding sizes the content to the space left inside it.
        Box(
            Modifier
                .background(AppTheme.colors.backgroundPrimary, RectangleShape)
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Neither showShareGate nor lazyListState is a key, so a change to either one keeps
            // the same provider instance.
            val listContent = remember(screenState, viewModel, requestPermission) {
                ItemProvider(17, screenState, viewModel, requestPermission, showShareGate)
            }
            LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState, content = listContent)
            // Reading the flag's value here makes this scope recompose when the flag flips. The
            // overlay follows the LazyColumn in the Box, so it is drawn on top of the list.
            if (showShareGate.value) {
                if (screenState != null) {
                    // The song the share gate is opened for.
                    val songListData = screenState.songResults.firstOrNull { it.id == screenState.songIdToOperate }
                    // When songIdToOperate is null or that song is no longer in the results,
                    // nothing is drawn even though the flag stays true.
                    if (songListData != null) {
                        CardCreationScreenFontProvider(
                            songListData,
                            false,
                            screenState.isShowShareVideoGateEnabled,
                            LibrarySearchActions(
                                coroutineScope,
                                onNavigate,
                                onSongAction,
                                showShareGate,
                                onSelectProfileClick,
                                snackbarHostState,
                                requestPermission,
                                viewModel,
                                onSongItemClick,
                            ),
                        )
                    }
                }
            }
        }
    }
}
