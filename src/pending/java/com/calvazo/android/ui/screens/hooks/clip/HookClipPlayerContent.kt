/*
 * Renders the clip player by reading the current HookClipPlayerUiState, deriving display values
 * from its clip, and passing them by position to z1_2.h. The lambdas passed alongside forward each
 * user action to the HookClipController. After the padded black Column, it draws
 * HookClipBottomSheet with the hook and sheet state taken from the same uiState, so both follow
 * each state change. Navigation callbacks from the caller pass through unchanged, except that
 * remix is rewrapped and dismiss is always called with null.
 */
package com.calvazo.android.ui.screens.hooks.clip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.z1_2
import kotlinx.coroutines.CoroutineScope
import model.Reaction

@Composable
internal fun HookClipPlayerContent(
  innerPadding: PaddingValues,
  controller: HookClipController,
  snackbarHostState: SnackbarHostState,
  scope: CoroutineScope,
  onArtistHandleClick: (String) -> Unit,
  navigateToAssetEdit: (String) -> Unit,
  onReusePromptClick: (String) -> Unit,
  navigateToRemix: (String, String) -> Unit,
  sheetState: PagerState,
  onDismiss: (String?) -> Unit,
  uiState: State<HookClipPlayerUiState>
) {
  Column(modifier = Modifier.background(Color.Black).padding(innerPadding)) {
    // Reading uiState.value here subscribes this Column to the state, so any new
    // HookClipPlayerUiState recomposes it and every value below is derived again.
    val currentUiState: HookClipPlayerUiState = uiState.value
    val clip = currentUiState.clip
    // get() is called again on every recomposition of this Column, so the player passed on is
    // whatever the provider returns at that moment.
    val player = controller.playerManager.playerProvider.get()
    val avatarType = clip.avatarType
    val timeRemaining = currentUiState.timestamp
    val progress = currentUiState.progressPercentage
    val isPlaying = currentUiState.isPlaying
    // Falls back to the cover image when the clip has no thumbnail
    val thumbnailUrl = clip.thumbnailUrl ?: clip.coverUrl
    // Only an exact LIKE reaction counts as liked; any other reaction, or none, gives false.
    val isLikedActive = clip.reaction == Reaction.LIKE
    val isRemixGateEnabled = currentUiState.isRemixClipGateEnabled
    // The callback exists only when both checks hold. For example, with the gate enabled and
    // isRemixAllowed null or false, onRemixGate is null. A nullable Boolean is compared to true so
    // that null counts as not allowed.
    val onRemixGate: (() -> Unit)? =
      if (isRemixGateEnabled && currentUiState.clip.isRemixAllowed == true) {
        { controller.onRemixGate() }
      } else null
    // Every argument is positional, so reordering or inserting a value here shifts it onto a
    // different parameter without a compile error wherever the types happen to match.
    z1_2.h(
      0, sheetState,
      avatarType,
      player,
      clip.title,
      clip.artistName,
      clip.artistHandle,
      clip.artistAvatarUrl,
      clip.playCount,
      clip.likeCount,
      { action -> controller.onClipAction(clip, action) },
      clip.duration,
      isLikedActive,
      false,
      false,
      { onDismiss(null) },
      { controller.onLike() },
      onRemixGate,
      isPlaying,
      false,
      null,
      timeRemaining,
      progress,
      thumbnailUrl,
      clip.caption,
      clip.prompt,
      { position -> controller.onSeek(position) },
      { controller.onPlayPause() },
      null,
      null,
      false,
      { controller.onShare() },
      { controller.onComments() },
      { controller.onMore() },
      { controller.onPrompt() },
      null,
      { controller.onQueueClick() },
      null,
      { controller.onReuse() },
      { controller.onInfoDetailsClick() },
      false,
      null,
      null
    )
  }
  // The sheet is a sibling of the Column, not inside it, so innerPadding does not apply to it.
  HookClipBottomSheet(
    hook = currentHook(uiState),
    sheetState = uiState.value.bottomSheetState,
    controller,
    snackbarHostState,
    scope,
    { controller.onBottomSheetDismiss() },
    onArtistHandleClick,
    navigateToAssetEdit,
    onReusePromptClick,
    { first, second -> navigateToRemix(first, second) },
    null
  )
}

/**
 * Reads uiState.value at call time, so the hook passed to the sheet comes from the same snapshot
 * as its sheet state.
 */
private fun currentHook(uiState: State<HookClipPlayerUiState>) = uiState.value.hook
