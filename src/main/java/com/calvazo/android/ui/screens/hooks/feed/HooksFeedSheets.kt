package com.calvazo.android.ui.screens.hooks.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.comments.CommentEntityType
import app.hooks.LocalHookData
import app.ui.compose2.AddToPlaylistAction
import app.ui.compose2.BottomSheetAction
import app.ui.compose2.ClipPlayerVisible
import app.ui.compose2.MoreMenuVisibleAction
import app.ui.compose2.RemixTypeSelectionVisibleAction
import app.remix.showRemixSheet
import app.ui.common.HooksFeedActionMapper
import com.calvazo.android.R
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheet
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.hooks.clip.HookClipSheet
import comments.CommentsSheet
import feed.OpenCreate
import feed.OpenProfile
import share.ShareSheet

/**
 * The feed's sheets over the current hook, as the first commit's HooksFeedScreen shows them
 * (its decompiled body waits in src/pending): comments and share while their flags are set with a
 * current hook, then whatever the sheet state names (more menu, add to playlist, clip player).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HooksFeedSheets(vm: HooksFeedViewModel, state: HooksFeedUiState, onNavigationRequest: (Any?) -> Unit) {
    val current = state.currentHook
    if (state.showShareSheet && current != null) {
        ShareSheet.show(
            includeVideo = false,
            onDismiss = { vm.dispatch(HooksFeedEvent.DismissShareSheet) },
            onShare = { vm.dispatch(HooksFeedEvent.StartShare(current, it)) },
        )
    }
    if (state.showCommentsSheet && current != null) {
        CommentsSheet.show(
            entityType = CommentEntityType.Hook,
            entityId = current.hookId,
            onDismiss = { vm.dispatch(HooksFeedEvent.CommentsSheetDismissed) },
            onProfileClicked = { onNavigationRequest(OpenProfile(it)) },
            onBeginWriting = { vm.dispatch(HooksFeedEvent.OnCommentBeginWrite(current)) },
        )
    }
    val close = { vm.dispatch(HooksFeedEvent.OnCloseBottomSheetRequested(BottomSheetAction.SwipedDown)) }
    when (val sheet = state.bottomSheetState) {
        is MoreMenuVisibleAction -> HookMoreSheet(vm, sheet.hook, sheet.isOwnHook, close)
        is AddToPlaylistAction -> AddToPlaylistBottomSheet(
            viewModel = hiltViewModel(),
            songId = sheet.hook.clip.id.value,
            onDismiss = close,
            onSongPlaylistChanged = { songId, inAnyPlaylist ->
                vm.dispatch(HooksFeedEvent.SongPlaylistStatusChanged(songId, inAnyPlaylist))
            },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            hookData = sheet.hook,
        )
        is ClipPlayerVisible -> HookClipSheet(
            controller = sheet.controller,
            onDismiss = close,
            onArtistHandleClick = { onNavigationRequest(OpenProfile(it)) },
            onNavigationRequest = { onNavigationRequest(HooksFeedActionMapper.toUiModel(it)) },
        )
        // The remix type sheet: the chosen task opens create with the hook's song as its audio
        // (the first commit hands the clip id and task to the create redirect, SwitchLambda 22).
        is RemixTypeSelectionVisibleAction -> showRemixSheet(sheet.clip, close) { option ->
            onNavigationRequest(OpenCreate(CreatePromptForm(remixClipId = sheet.clip.id.value, task = option.task)))
        }
        else -> Unit
    }
}

/**
 * The hook's "more" menu: the song, add to playlist, not interested, report, and hiding the
 * creator unless the hook is the user's own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HookMoreSheet(vm: HooksFeedViewModel, hook: LocalHookData, isOwnHook: Boolean, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            MoreItem(stringResource(R.string.hooks_go_to_song)) { vm.dispatch(HooksFeedEvent.GoToFullSong(hook)) }
            MoreItem(stringResource(R.string.hooks_add_to_playlist)) { vm.dispatch(HooksFeedEvent.ShowAddToPlaylistSheet(hook)) }
            MoreItem(stringResource(R.string.hooks_not_interested)) { vm.dispatch(HooksFeedEvent.NotInterested(hook)) }
            MoreItem(stringResource(R.string.hooks_report)) { vm.dispatch(HooksFeedEvent.ReportInappropriate(hook)) }
            if (!isOwnHook) {
                MoreItem(stringResource(R.string.hooks_hide_creator)) { vm.dispatch(HooksFeedEvent.HideCreator(hook)) }
            }
        }
    }
}

@Composable
private fun MoreItem(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp))
}
