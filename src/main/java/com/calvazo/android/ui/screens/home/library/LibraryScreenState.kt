package com.calvazo.android.ui.screens.home.library

import app.library.LibraryTab
import app.mvi.ScreenState
import app.songlist.SongListData
import identifiers.Id

/**
 * [LibraryScreenState] is the state of the library screen
 */
data class LibraryScreenState(
    val isLoading: Boolean = false,
    val numberOfGeneratingSongs: Int = 0,
    val numberOfReadySongs: Int = 0,
    val isSongBannerShowing: Boolean = false,
    val mySongsList: List<SongListData> = emptyList(),
    val totalSongResultsNum: Int? = null,
    val deletedSong: SongListData? = null,
    val snackBarMessage: String = "",
    val songIdToOperate: Id? = null,
    val userAvatarUrl: String? = null,
    val isFreeUser: Boolean? = null,
    val viewingContent: LibraryTab = LibraryTab.MySongs,
    val isShowShareVideoGateEnabled: Boolean = false,
    val isRefreshing: Boolean = false,
) : ScreenState
