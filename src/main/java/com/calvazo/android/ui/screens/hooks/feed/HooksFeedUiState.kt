/*
 * Holds the hooks feed's screen state as one ScreenState value: loading and error flags, the
 * loaded hooks with the index of the one on screen, open sheets, mute and caption state, paging
 * position and per-song playlist status.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import app.mvi.ScreenState
import app.ui.compose2.BottomSheetState
import app.ui.compose2.PagingInfo
import identifiers.Id
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import ui.model2.UserHandle

/**
 * Every field has a default, so HooksFeedUiState() is the initial state: not loading, no hooks,
 * index 0, feed muted, bottom sheet closed.
 */
data class HooksFeedUiState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hooks: List<LocalHookData> = emptyList(),
    val hasError: Boolean = false,
    val errorMessage: String = "",
    val currentIndex: Int = 0,
    val userPausedHooks: ImmutableSet<String> = persistentSetOf(),
    val showCommentsSheet: Boolean = false,
    val showShareSheet: Boolean = false,
    val isRemixClipGateEnabled: Boolean = false,
    val showRemixSelectionSheet: Boolean = false,
    val isShowHooksCreateEntryPointGateEnabled: Boolean = false,
    val bottomSheetState: BottomSheetState = BottomSheetState.Closed,
    val lastPage: PagingInfo = PagingInfo(0, 0),
    val currentUserHandle: UserHandle? = null,
    val isFeedMuted: Boolean = true,
    val captionExpandedHookId: String? = null,
    val songPlaylistStatusMap: ImmutableMap<Id, Boolean> = persistentMapOf(),
    val hiddenCreators: ImmutableSet<UserHandle> = persistentSetOf(),
) : ScreenState {
    /**
     * getOrNull turns an out-of-range index into null instead of throwing, e.g. currentIndex 0 on
     * an empty list or 5 on three hooks.
     */
    val currentHook: LocalHookData?
        get() = hooks.getOrNull(currentIndex)
}
