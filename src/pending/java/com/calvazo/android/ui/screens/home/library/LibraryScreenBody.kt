/*
 * Renders the library screen's main area inside the scaffold padding and, when requested, the
 * action sheet for one song. The box shows exactly one of three branches chosen from the state: a
 * centred loading indicator, an empty view picked by the viewing content, or the song list wrapped
 * by d0_2.i with a refresh callback. The action sheet depends on two things: the caller-owned
 * showActionSheet flag, and state.songIdToOperate matching a song in the list. The callbacks,
 * snackbar state, sheet state and coroutine scope are passed straight into LibraryScreenActions.
 */
package com.calvazo.android.ui.screens.home.library

import actions.RefreshAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.z1_2
import emptystate.EmptyMySongs
import app.common.d0_2
import kotlinx.coroutines.CoroutineScope
import libraryui.ViewingContent
import loading.LoadingIndicator
import songactions.SongActionsSheet
import songlist.SongListContent
import theme.LocalAppColors
import z0.r

/**
 * The filter, the sheet flags and the list state all come from the caller. This composable reads
 * selectedFilter and showActionSheet and hands them on to SongListContent and the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryScreenBody(
    innerPadding: PaddingValues,
    state: LibraryScreenState,
    defaultFilter: String,
    onItemClick: (String) -> Unit,
    isLikedSongsSelected: () -> Boolean,
    selectedFilter: MutableState<String>,
    listState: r,
    onLikedPlaylistClicked: () -> Unit,
    onPlaylistsClicked: () -> Unit,
    onUpgradeClicked: () -> Unit,
    showFilterSheet: MutableState<Boolean>,
    showActionSheet: MutableState<Boolean>,
    navigateToRemix: (String, String) -> Unit,
    onReusePromptClicked: (String) -> Unit,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState,
    actionSheetState: SheetState,
    navigateToAssetEdit: (String) -> Unit
) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier.padding(innerPadding)
            .background(colors.background)
            .fillMaxSize()
    ) {
        // Loading takes priority, so the indicator replaces the list even when mySongsList already
        // holds songs.
        if (state.isLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        } else if (state.mySongsList.isEmpty() && selectedFilter.value == defaultFilter) {
            // This branch runs only when the list is empty and the default filter is selected. An
            // empty list under any other filter goes to the list branch below instead. Any
            // ViewingContent other than the two handled here draws nothing.
            when (state.viewingContent) {
                // isLikedSongsSelected is called again on every recomposition of this branch
                // rather than cached.
                ViewingContent.MySongs -> EmptyMySongs(Modifier.fillMaxSize(), isLikedSongsSelected())
                ViewingContent.LikedSongs -> z1_2.g(
                    Modifier.fillMaxSize(),
                    isLikedSongsSelected(),
                    colors.accent,
                    colors.onAccent
                )
                else -> {}
            }
        } else {
            val refreshing = state.isRefreshing
            // Keyed on onItemClick, so the RefreshAction is rebuilt only when a different callback
            // instance arrives.
            val onRefresh = remember(onItemClick) { RefreshAction(18, onItemClick) }
            d0_2.i(refreshing, onRefresh, Modifier.fillMaxSize(), null, false) {
                SongListContent(
                    listState,
                    onLikedPlaylistClicked,
                    onPlaylistsClicked,
                    state,
                    defaultFilter,
                    onItemClick,
                    onUpgradeClicked,
                    showFilterSheet,
                    selectedFilter,
                    showActionSheet
                )
            }
        }
    }
    // This is composed after the Box and outside it, so the box's padding and background do not
    // apply to it.
    if (showActionSheet.value) {
        // Only a song whose id matches a non-null songIdToOperate is picked
        val song = state.mySongsList.firstOrNull {
            val songIdToOperate = state.songIdToOperate
            songIdToOperate != null && it.id == songIdToOperate
        }
        // If no song matches, nothing is drawn, but showActionSheet stays true. For example,
        // songIdToOperate "a" against list ids ["b"] gives null and no sheet.
        if (song != null) {
            SongActionsSheet(
                song,
                false,
                state.isShowShareVideoGateEnabled,
                LibraryScreenActions(
                    onUpgradeClicked,
                    onReusePromptClicked,
                    onItemClick,
                    navigateToAssetEdit,
                    navigateToRemix,
                    actionSheetState,
                    snackbarState,
                    scope
                )
            )
        }
    }
}
