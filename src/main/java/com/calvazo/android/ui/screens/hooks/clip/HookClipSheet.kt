package com.calvazo.android.ui.screens.hooks.clip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import android.content.Context
import android.widget.Toast
import app.audio.create.CreateTask
import app.format.formatMinutesSeconds
import app.clip.hook.ShareVisibleState
import app.clip.hook.SongActionsVisibleState
import app.songlist.SongListData
import app.ui.compose2.ReusePromptAction
import com.calvazo.android.ui.screens.create.CreatePromptForm
import identifiers.Id
import mapping.toSongClip
import songactions.SongActionListener
import songactions.SongActionsSheet
import app.comments.CommentEntityType
import app.reaction.Reaction2
import app.remix.showRemixSheet
import app.ui.compose2.AssetEditAction
import app.ui.compose2.HookFeedAction
import app.ui.compose2.RemixAction
import com.calvazo.android.R
import comments.CommentsSheet
import share.ShareSheet
import share.shareText
import sheetstate.ClipDetailState
import sheetstate.RemixState

/**
 * The hook's full song in a sheet, written plainly: the first commit's HookClipPlayerScreen waits
 * in src/pending (its player view and controller API exist nowhere). Playback starts once per clip
 * and follows the screen's lifecycle, as the first commit's screen does; comments and share open
 * the song's own sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HookClipSheet(
    controller: ClipPlayerViewModel,
    onDismiss: () -> Unit,
    onArtistHandleClick: (String) -> Unit,
    onNavigationRequest: (HookFeedAction) -> Unit,
) {
    val state by controller.state.collectAsState()
    val clip = state.clip
    LaunchedEffect(clip.id) { controller.dispatch(HookClipPlayerEvent.StartPlayback) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { controller.dispatch(HookClipPlayerEvent.OnResume) }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { controller.dispatch(HookClipPlayerEvent.OnPause) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    LaunchedEffect(controller) {
        controller.effects.collect { effect ->
            when (effect) {
                is HookClipPlayerEffect.NavigateToProfile -> onArtistHandleClick(effect.userHandle.handle)
                // The link made for the picked target goes to that target.
                is HookClipPlayerEffect.ShareLink -> shareText(effect.sharePlatform, effect.link.url, context, clipboard)
                // A video share opens the song's share editor (the first commit's ClipEffectHandler -> AssetEditAction).
                is HookClipPlayerEffect.ShareVideo -> onNavigationRequest(AssetEditAction(effect.clipId))
            }
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(clip.title.orEmpty())
            val handle = clip.handle
            Text(
                handle?.let { "@" + it.handle } ?: clip.artistName.orEmpty(),
                Modifier.clickable(enabled = handle != null) {
                    handle?.let { controller.dispatch(HookClipPlayerEvent.NavigateToProfile(it)) }
                },
            )
            // Dragging seeks: the first commit's player view hands its seek bar's position to Seek.
            Slider(value = state.progressPercentage, onValueChange = { controller.dispatch(HookClipPlayerEvent.Seek(it)) }, modifier = Modifier.fillMaxWidth())
            // The length is the clip's own (the first commit's player view takes clip.duration).
            Text("${state.timestamp} / ${clip.duration?.let(::formatMinutesSeconds) ?: state.duration}")
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ScrubBackward) }) {
                    Icon(Icons.Filled.Replay10, stringResource(R.string.player_seek_back))
                }
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.PlayPause) }) {
                    Icon(
                        if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        stringResource(if (state.isPlaying) R.string.hooks_clip_pause else R.string.hooks_clip_play),
                    )
                }
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ScrubForward) }) {
                    Icon(Icons.Filled.Forward10, stringResource(R.string.player_seek_forward))
                }
                val liked = clip.reaction == Reaction2.LIKE
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ToggleLike) }) {
                    Icon(
                        if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        stringResource(if (liked) R.string.hooks_unlike else R.string.hooks_like),
                    )
                }
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ShowComments) }) {
                    Icon(Icons.AutoMirrored.Filled.Comment, stringResource(R.string.hooks_comments))
                }
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ShowShare) }) {
                    Icon(Icons.Filled.Share, stringResource(R.string.hooks_share))
                }
                IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ShowSongActions) }) {
                    Icon(Icons.Filled.MoreHoriz, stringResource(R.string.hooks_more))
                }
                // Remix where the gate is on and the song allows it, as the first commit's player content offers it.
                if (state.isRemixClipGateEnabled && clip.canRemix == true) {
                    IconButton(onClick = { controller.dispatch(HookClipPlayerEvent.ShowRemixSelectionSheet) }) {
                        Icon(Icons.Filled.Autorenew, stringResource(R.string.hooks_remix))
                    }
                }
            }
        }
    }
    // The song's own sheets, as its state names them.
    val closeSheet = { controller.dispatch(HookClipPlayerEvent.OnCloseBottomSheetRequested) }
    when (val sheet = state.bottomSheetState) {
        ClipDetailState -> CommentsSheet.show(entityType = CommentEntityType.Clip, entityId = clip.id.value, onDismiss = closeSheet, onProfileClicked = onArtistHandleClick)
        is ShareVisibleState -> ShareSheet.show(
            includeVideo = sheet.showShareVideo,
            onDismiss = closeSheet,
            onShare = { controller.dispatch(HookClipPlayerEvent.StartShare(it)) },
        )
        // The song's actions (HookClipSheetContent's SongActionsVisibleState); going to the song is left out.
        is SongActionsVisibleState -> ModalBottomSheet(onDismissRequest = closeSheet) {
            val actions = remember(controller, onNavigationRequest) { HookClipSongActions(context, closeSheet, onNavigationRequest) }
            SongActionsSheet(clip.toSongClip(), false, sheet.showShareVideo, actions)
        }
        // The chosen remix task opens create with the song (HookClipSheetContent's RemixState -> RemixAction).
        RemixState -> showRemixSheet(clip, closeSheet) { onNavigationRequest(RemixAction(clip.id, it.task)) }
        else -> Unit
    }
}

/**
 * The song actions of a hook's song (the first commit's ShareActionsLambda): reuse prompt, cover or
 * extend, and edit go out as the feed's actions; every other choice just closes the sheet, with its
 * message shown as a toast (the clip player has no snackbar host).
 */
private class HookClipSongActions(
    private val context: Context,
    private val close: () -> Unit,
    private val onNavigationRequest: (HookFeedAction) -> Unit,
) : SongActionListener {
    override fun onSongTapped(songId: String) = close()
    override fun showSnackbar(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    override fun onReusePrompt(createPromptForm: CreatePromptForm) { close(); onNavigationRequest(ReusePromptAction(createPromptForm)) }
    override fun onRefresh() = close()
    override fun onUndoDelete(undoDeletedSong: SongListData) = Unit
    override fun onSongReported(songReportedMessage: String) = showSnackbar(songReportedMessage)
    override fun onSongRemoved(songRemovedFromPlaylist: SongListData) = Unit
    override fun onSongTaskRequested(songId: String, task: CreateTask) { close(); onNavigationRequest(RemixAction(Id(songId), task)) }
    override fun onSongDeleted(deletedSong: SongListData) = close()
    override fun onUpgrade() = close()
    override fun onEditSong(songId: String) { close(); onNavigationRequest(AssetEditAction(Id(songId))) }
}
