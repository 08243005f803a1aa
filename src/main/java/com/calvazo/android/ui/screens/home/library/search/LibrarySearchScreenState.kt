package com.calvazo.android.ui.screens.home.library.search

import app.mvi.ScreenState
import app.songlist.SongListData
import identifiers.Id as SongId

/**
 * resultsCount stays null until a search has produced a count, which is distinct from zero
 * results.
 */
data class LibrarySearchScreenState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val resultsCount: Int? = null,
    val songResults: List<SongListData> = emptyList(),
    // Song Specific Dialogs
    val songIdToOperate: SongId? = null, // Song dialog/actions bottom sheets
    val deletedSong: SongListData? = null, // For showing Undo UI
    // Flow handling Dialogs
    val isShowShareVideoGateEnabled: Boolean = false,
) : ScreenState
