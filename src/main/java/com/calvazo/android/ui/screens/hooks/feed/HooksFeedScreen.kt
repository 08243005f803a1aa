package com.calvazo.android.ui.screens.hooks.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.PlaylistAddCheck
import androidx.compose.material.icons.automirrored.filled.VolumeOff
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
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.hooks.LocalHookData
import coil3.compose.AsyncImage
import identifiers.Id
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay.HookOverlay
import com.calvazo.android.R
import app.ui.common.HooksFeedActionMapper
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.HookPlaybackStarter
import share.shareText
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The hooks feed as HooksHomeContent calls it, written plainly: the first commit's decompiled
 * HooksFeedComposables.HooksFeedScreen waits in src/pending (its video, sheet and effect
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
                is HooksFeedEffect.ShowSnackbar -> launch {
                    snackbarHostState.showSnackbar(
                        if (effect.type == SnackbarType.NotInterested) notInterested else reported
                    )
                }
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
                    HookPage(index, hook, index == pager.settledPage, state, vm)
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
    HooksFeedSheets(vm, state, onNavigationRequest)
}

/**
 * One hook: its cover, then creator (with follow), song, caption and the unmute, like, comments,
 * share, playlist and more buttons and the lyric line sung now over it, as the first commit's HookPage hands
 * its overlay.
 */
@Composable
private fun HookPage(index: Int, hook: LocalHookData, isActive: Boolean, state: HooksFeedUiState, vm: HooksFeedViewModel) {
    // As the first commit's page effect keyed on the hook and its index: the hook gets a pooled player, prepared silent.
    LaunchedEffect(hook.hookId, index, block = HookPlaybackStarter(vm, hook, index))
    // The hook's lyrics come into the feed's state (LyricsLoaded).
    LaunchedEffect(hook.hookId) { LyricsLoader(vm)(hook) }
    // The settled page is the focused hook: the feed stops the previous one and prepares this one.
    LaunchedEffect(hook.hookId, index, isActive) {
        if (isActive) vm.dispatch(HooksFeedEvent.HookFocused(hook, index))
    }
    // As the first commit's page: its player's position, read while the page shows (none yet counts as the start).
    val position by produceState(Duration.ZERO, hook.hookId) {
        while (true) {
            value = vm.playerManager.hookEntries[Id(hook.hookId)]?.player?.value?.currentPosition?.milliseconds ?: Duration.ZERO
            delay(100)
        }
    }
    Box(Modifier.fillMaxSize().clickable { vm.dispatch(HooksFeedEvent.TogglePlayback(hook.hookId)) }) {
        AsyncImage(model = hook.thumbnailImageUrl?.url, contentDescription = null, modifier = Modifier.fillMaxSize())
        // The overlay gets the hook (its lyrics) and the position: the line sung now, over the video.
        HookOverlay.show(hook, position, Modifier.align(Alignment.Center).padding(horizontal = 32.dp))
        // Kept clear of the buttons' column on the right.
        Column(
            Modifier.align(Alignment.BottomStart).padding(start = 16.dp, top = 16.dp, end = 72.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val handle = hook.creator.handle
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    handle?.let { "@" + it.handle } ?: hook.creator.displayName.orEmpty(),
                    color = Color.White,
                    modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.NavigateToCreatorProfile(handle, hook)) },
                )
                // Another creator's hook can be followed from the page (the overlay gets the user's handle).
                if (handle != null && handle != state.currentUserHandle) {
                    Text(
                        stringResource(if (hook.currentUserFollowsCreator) R.string.hooks_following else R.string.hooks_follow),
                        color = Color.White,
                        modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.ToggleFollowCreator(hook)) },
                    )
                }
            }
            // The song pill opens the clip player.
            Text(hook.title, color = Color.White, modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.ShowClipPlayer(hook)) })
            // A tap expands the caption, another collapses it.
            if (hook.caption.isNotEmpty()) {
                Text(
                    hook.caption,
                    color = Color.White,
                    maxLines = if (state.captionExpandedHookId == hook.hookId) Int.MAX_VALUE else 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.clickable { vm.dispatch(HooksFeedEvent.ToggleCaptionExpansion(hook)) },
                )
            }
        }
        Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A muted feed shows its mute; a tap unmutes.
            if (state.isFeedMuted) {
                IconButton(onClick = { vm.dispatch(HooksFeedEvent.TapToUnmute) }) {
                    Icon(Icons.AutoMirrored.Filled.VolumeOff, stringResource(R.string.hooks_unmute), tint = Color.White)
                }
            }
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
            // The song's playlist status (a song in no known playlist counts as in none).
            IconButton(onClick = { vm.dispatch(HooksFeedEvent.ShowAddToPlaylistSheet(hook)) }) {
                Icon(
                    if (state.songPlaylistStatusMap[hook.clip.id] == true) Icons.AutoMirrored.Filled.PlaylistAddCheck else Icons.AutoMirrored.Filled.PlaylistAdd,
                    stringResource(R.string.hooks_add_to_playlist),
                    tint = Color.White,
                )
            }
            // Remix (cover or extend the hook's song) where the gate allows it.
            if (state.isRemixClipGateEnabled) {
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
