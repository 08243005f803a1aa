/*
 * Lays out a black, padded column holding a vertical pager of songs, with each page drawn by
 * PagerItemContent. After the pager it may show the options, comments, share and remix sheets.
 * Each sheet is shown while its MutableState flag is true and reads the current song from the UI
 * state when it is composed. The options, comments and remix sheets close by hiding through scope
 * and then clearing their flag.
 */
package app.player3

import X0.H2_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PurchaseContent(
    innerPadding: PaddingValues,
    pagerController: PagerState,
    state: MutableState<UiState>,
    vm: PlayerViewModel,
    isOpen: MutableState<Boolean>,
    navController: NavHostController,
    onBack: () -> Unit,
    showShare: MutableState<Boolean>,
    showComments: MutableState<Boolean>,
    showOptions: MutableState<Boolean>,
    scope: CoroutineScope,
    showRemix: MutableState<Boolean>,
    onOpenProfile: (String) -> Unit,
    onRemixSong: (Song, String) -> Unit,
    shareSheetState: SheetState,
    optionsSheetState: SheetState,
    onOptionSelected: (String) -> Unit,
    snackbarState: H2_2,
    onOptionResult: (String) -> Unit,
    commentsSheetState: SheetState,
    remixSheetState: SheetState,
) {
    val openRemix = remember { { showRemix.value = true } }

    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(innerPadding)
    ) {
        // Pages are keyed by song id, so a page keeps its remembered state when the list changes
        // order. The key lambda indexes songList directly, so the pager's page count must not
        // exceed the list size. One page beyond the viewport stays composed.
        VerticalPager(
            state = pagerController,
            contentPadding = PaddingValues(vertical = 64.dp),
            beyondViewportPageCount = 1,
            key = { index -> state.value.songList[index].id }
        ) { page ->
                PagerItemContent(
                    page = page,
                    pagerController = pagerController,
                    vm = vm,
                    onOpenProfile = onOpenProfile,
                    navController = navController,
                    onBack = onBack,
                    state = state,
                    isOpen = isOpen,
                    showRemix = showRemix,
                    showShare = showShare,
                    showComments = showComments,
                    showOptions = showOptions
                )
        }
    }

    // The list check comes before getCurrentSong. If there is no current song or toClipItem
    // returns null, no sheet is drawn, yet showOptions stays true.
    if (showOptions.value && state.value.songList.isNotEmpty()) {
        val currentSong = state.value.getCurrentSong()
        currentSong?.let { song ->
            song.toClipItem()?.let {
                ClipOptionsSheet(
                    it,
                    false,
                    state.value.isRemixGateEnabled,
                    {
                        // invokeOnCompletion runs whether the hide finished or was cancelled, so
                        // the flag is cleared only when the sheet really ended hidden. Clearing it
                        // first would drop the sheet from composition before its closing
                        // animation.
                        scope.launch { optionsSheetState.hide() }.invokeOnCompletion {
                            if (!optionsSheetState.isVisible) showOptions.value = false
                        }
                    }
                )
            }
        }
    }

    // Only the clip id is required. A missing audio or thumbnail URL is passed on as null, while a
    // missing song shows nothing.
    if (showComments.value) {
        val freshClip = state.value.getCurrentSong()
        val clipId = freshClip.let { it?.id }
        val fileUrl = freshClip.let { it?.audioUrl }
        val thumbnailUrl = freshClip.let { it?.thumbnailUrl }
        clipId?.let {
            CommentsSheet(
                CommentEntityType.Clip,
                clipId,
                fileUrl,
                thumbnailUrl,
                {
                    scope.launch { commentsSheetState.hide() }.invokeOnCompletion {
                        if (!commentsSheetState.isVisible) showComments.value = false
                    }
                },
                commentsSheetState,
                { userId -> onOpenProfile(userId) }
            )
        }
    }

    if (showShare.value) {
        // This sheet's dismissal clears showShare at once without hiding shareSheetState first,
        // and the remembered lambda keeps one instance across recompositions. The song is read
        // when a provider is picked, so it may be null.
        shareTargetList(
            sheetState = shareSheetState,
            isRemixGateEnabled = state.value.isRemixGateEnabled,
            onDismiss = remember { { showShare.value = false } },
            onSelect = { provider -> vm.onShareSong(state.value.getCurrentSong(), provider) }
        )
    }

    if (state.value.songList.isNotEmpty()) {
        val song = state.value.getCurrentSong()
        if (song != null) {
            if (showRemix.value) {
                // The callback passed as onOpenPrivacy hands the captured song and the entered
                // prompt to onRemixSong. It then closes the sheet with the same hide-then-check
                // sequence as onDismiss.
                RemixSheet(
                    onDismiss = {
                        scope.launch { remixSheetState.hide() }.invokeOnCompletion {
                            if (!remixSheetState.isVisible) showRemix.value = false
                        }
                    },
                    onOpenPrivacy = { prompt: String ->
                        onRemixSong(song, prompt)
                        scope.launch { remixSheetState.hide() }.invokeOnCompletion {
                            if (!remixSheetState.isVisible) showRemix.value = false
                        }
                    },
                    song = song
                )
            }
        }
    }
}
