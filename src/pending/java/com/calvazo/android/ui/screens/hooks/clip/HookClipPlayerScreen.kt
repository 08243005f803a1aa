/*
 * Hosts the clip player screen. It collects the controller's uiState, forwards lifecycle events
 * and one-off effects to the controller, and lays out HookClipPlayerContent inside a full-size
 * black Scaffold with a snackbar host. HookClipBottomSheet wraps ClipBottomSheet around
 * HookClipSheetContent and turns the sheet's clip-and-task remix callback into the two strings the
 * caller expects.
 */
package com.calvazo.android.ui.screens.hooks.clip

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import bottomsheet.ClipBottomSheet
import flow.collectAsUiState
import hooks.Hook
import ids.ClipId
import kotlinx.coroutines.CoroutineScope
import sheet.HookBottomSheetState

@Composable
internal fun HookClipBottomSheet(
  hook: Hook,
  sheetState: HookBottomSheetState,
  controller: HookClipController,
  snackbarHostState: SnackbarHostState,
  scope: CoroutineScope,
  onDismissRequest: () -> Unit,
  onArtistHandleClick: (String) -> Unit,
  navigateToAssetEdit: (String) -> Unit,
  onReusePromptClick: (String) -> Unit,
  navigateToRemix: (String, String) -> Unit,
  modifier: Modifier? = Modifier
) {
  // The arguments are positional; the two empty lambdas and 0L are fixed values that this screen
  // does not drive.
  ClipBottomSheet(
    sheetState,
    { },
    onDismissRequest,
    0L,
    { },
    null,
    null
  ) {
    HookClipSheetContent(
      sheetState,
      hook,
      onDismissRequest,
      onArtistHandleClick,
      controller,
      { clip, task -> navigateToRemix(clip.id.value, task) },
      onReusePromptClick,
      scope,
      snackbarHostState,
      navigateToAssetEdit
    )
  }
}

@Composable
fun HookClipPlayerScreen(
  controller: HookClipController,
  onDismiss: (String?) -> Unit,
  onArtistHandleClick: (String) -> Unit,
  navigateToAssetEdit: (String) -> Unit,
  onReusePromptClick: (String) -> Unit,
  navigateToRemix: (String, String) -> Unit
) {
  // The State itself is passed down rather than its value, so children read the latest value when
  // they compose.
  val state = collectAsUiState(controller.uiState)
  val context: Context = LocalContext.current
  val clipboardManager = LocalClipboardManager.current
  // Both are remembered, so the snackbar host and the scope survive recomposition; jobs in the
  // scope are cancelled when this composable leaves composition.
  val snackbarHostState = remember { SnackbarHostState() }
  val scope: CoroutineScope = rememberCoroutineScope()
  // A single-page pager; the pageCount lambda always returns 1.
  val pagerState = rememberPagerState(pageCount = { 1 })
  // Resume and pause are forwarded so the controller can follow the screen's lifecycle.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { controller.onResume() }
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { controller.onPause() }
  val id: String = state.value.clip.id
  val key = ClipId(id)
  // The effect runs on first composition and restarts only when the key is not equal to the
  // previous one, so onClipShown fires once per distinct clip id.
  LaunchedEffect(key) {
    controller.onClipShown()
  }
  // Keyed on Unit, this starts once and keeps collecting for as long as the screen stays composed.
  // The collector keeps the context and clipboard manager captured at that first composition.
  LaunchedEffect(Unit) {
    collectHookClipEffects(
      controller,
      scope,
      navigateToAssetEdit,
      onArtistHandleClick,
      context,
      clipboardManager
    )
  }
  Scaffold(
    modifier = Modifier.fillMaxSize().background(Color.Black),
    snackbarHost = { SnackbarHost(snackbarHostState) }
  ) { innerPadding ->
    HookClipPlayerContent(
      innerPadding,
      controller,
      snackbarHostState,
      scope,
      onArtistHandleClick,
      navigateToAssetEdit,
      onReusePromptClick,
      navigateToRemix,
      pagerState,
      onDismiss,
      state
    )
  }
}
