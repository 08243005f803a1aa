package com.calvazo.android.ui.screens.hooks.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.hooks.LocalHookData
import coil3.compose.AsyncImage
import com.calvazo.android.R
import app.ui.common.HooksFeedActionMapper
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.HookPlaybackStarter
import share.shareText

/**
 * The hooks feed as HooksHomeContent calls it, written plainly: the first commit's decompiled
 * HooksFeedComposables.HooksFeedScreen waits in src/pending (its overlay, video, sheet and effect
 * classes exist nowhere). One hook per vertical page; the feed's effects become navigation
 * requests, pager moves and snackbars, as the first commit's event handler does.
 */
@Composable
fun HooksFeedScreen(
    vm: HooksFeedViewModel,
    onNavigationRequest: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState? = null,
) {
    val state by vm.uiState.collectAsState()
    // Without a caller's pager the feed starts at its current index; the page count is read on
    // each call so the pager follows reloads.
    val pager = pagerState ?: rememberPagerState(initialPage = vm.uiState.value.currentIndex) { vm.uiState.value.hooks.size }
    val snackbarHostState = remember { SnackbarHostState() }
    val notInterested = stringResource(R.string.hooks_not_interested_done)
    val reported = stringResource(R.string.hooks_reported_done)
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    LaunchedEffect(vm, pager) {
        vm.effects.collect { effect ->
            when (effect) {
                // As the first commit's HooksFeedEffectHandler: the creator's handle goes out as a CreatorClickAction.
                is HooksFeedEffect.NavigateToProfile -> onNavigationRequest(HooksFeedActionMapper.toUiModel(CreatorClickAction(effect.handle)))
                is HooksFeedEffect.NavigateToTargetHook -> pager.animateScrollToPage(effect.targetIndex)
                HooksFeedEffect.ResetScroll -> pager.scrollToPage(0)
                is HooksFeedEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                    if (effect.type == SnackbarType.NotInterested) notInterested else reported
                )
                // The link goes to the target picked in the share sheet.
                is HooksFeedEffect.ShareLink -> shareText(effect.sharePlatform, effect.link.url, context, clipboard)
            }
        }
    }
    // Each page switch is reported once; the feed loads more near the end.
    LaunchedEffect(vm, pager) {
        snapshotFlow { pager.currentPage }.collect { vm.dispatch(HooksFeedEvent.CurrentPageChanged(it)) }
    }
    DisposableEffect(vm) { onDispose { vm.dispatch(HooksFeedEvent.OnDispose) } }

    Box(modifier.background(Color.Black)) {
        when {
            state.hooks.isEmpty() && state.isLoading ->
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
            state.hooks.isEmpty() && state.hasError ->
                Text(state.errorMessage.ifEmpty { stringResource(R.string.error_generic) }, color = Color.White, modifier = Modifier.align(Alignment.Center))
            else -> VerticalPager(state = pager, modifier = Modifier.fillMaxSize()) { index ->
                state.hooks.getOrNull(index)?.let { hook ->
                    HookPage(index, hook, index == pager.settledPage, vm)
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
    HooksFeedSheets(vm, state, onNavigationRequest)
}

/** One hook: its cover, then creator, title, caption and the like, comments, share and more buttons over it. */
@Composable
private fun HookPage(index: Int, hook: LocalHookData, isActive: Boolean, vm: HooksFeedViewModel) {
    // As the first commit's page effect keyed on the hook and its index: the hook gets a pooled player, prepared silent.
    LaunchedEffect(hook.hookId, index, block = HookPlaybackStarter(vm, hook, index))
    // The settled page is the focused hook: the feed stops the previous one and prepares this one.
    LaunchedEffect(hook.hookId, index, isActive) {
        if (isActive) vm.dispatch(HooksFeedEvent.HookFocused(hook, index))
    }
    Box(Modifier.fillMaxSize().clickable { vm.dispatch(HooksFeedEvent.TogglePlayback(hook.hookId)) }) {
        AsyncImage(model = hook.thumbnailImageUrl?.url, contentDescription = null, modifier = Modifier.fillMaxSize())
        Column(
            Modifier.align(Alignment.BottomStart).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val handle = hook.creator.handle
            Text(
                handle?.let { "@" + it.handle } ?: hook.creator.displayName.orEmpty(),
                color = Color.White,
                modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.NavigateToCreatorProfile(handle, hook)) },
            )
            Text(hook.title, color = Color.White, modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.GoToFullSong(hook)) })
            if (hook.caption.isNotEmpty()) Text(hook.caption, color = Color.White)
        }
        Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val liked = hook.currentUserLiked
            IconButton(onClick = { vm.dispatch(HooksFeedEvent.ToggleLike(hook)) }) {
                Icon(
                    if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (liked) R.string.hooks_unlike else R.string.hooks_like),
                    tint = if (liked) Color.Red else Color.White,
                )
            }
            Text(hook.likeCount.toString(), color = Color.White)
            IconButton(onClick = { vm.dispatch(HooksFeedEvent.ShowCommentsSheet(hook)) }) {
                Icon(Icons.AutoMirrored.Filled.Comment, stringResource(R.string.hooks_comments), tint = Color.White)
            }
            IconButton(onClick = { vm.dispatch(HooksFeedEvent.ShowShareSheet(hook)) }) {
                Icon(Icons.Filled.Share, stringResource(R.string.hooks_share), tint = Color.White)
            }
            // Remix (cover or extend the hook's song) where the gate allows it.
            if (vm.uiState.value.isRemixClipGateEnabled) {
                IconButton(onClick = { vm.dispatch(HooksFeedEvent.ShowRemixSelectionSheet(hook)) }) {
                    Icon(Icons.Filled.Autorenew, stringResource(R.string.hooks_remix), tint = Color.White)
                }
            }
            IconButton(onClick = { vm.dispatch(HooksFeedEvent.ShowMoreMenu(hook)) }) {
                Icon(Icons.Filled.MoreHoriz, stringResource(R.string.hooks_more), tint = Color.White)
            }
        }
    }
}
