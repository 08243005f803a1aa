package songactions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import app.audio.create.CreateTask
import app.auth.clerk.UnpublishTappedAction
import app.clip.LoadRemasterCoroutine
import app.clip.SongActionHandler
import app.clip.SongActionsCallback
import app.clip.SongActionsViewModel
import app.clip.UpdateReactionCoroutine
import app.reaction.Reaction2
import app.songlist.SongListData
import app.ui.components.RemasterSongAction
import app.ui.components.ReportSongAction
import com.calvazo.android.R
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheet
import kotlinx.coroutines.launch
import share.ShareSheet

/**
 * Content of the song actions sheet (the host supplies the sheet): remix the song as a cover or
 * an extension, edit its details and, in a playlist its viewer owns, remove it from the playlist.
 * Like, share, download, reuse prompt, remove, delete, report, remaster and make private run through
 * the first commit's [SongActionsViewModel] and its action classes; add to playlist opens the add-to-playlist
 * sheet over this one; the view model's events come back through
 * [LoadRemasterCoroutine] until the next sheet opens or the screen ends. Every choice closes the sheet through
 * [SongActionListener.onRefresh].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongActionsSheet(
    song: SongListData,
    isOwnedPlaylist: Boolean,
    isShowShareVideoGateEnabled: Boolean,
    actions: SongActionListener,
) {
    val viewModel = hiltViewModel<SongActionsViewModel>()
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // The host owns the visible sheet; these states stand for the first commit's own sheet and
    // share sheet, so hiding them only ends in actions.onRefresh.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showShare = remember { mutableStateOf(false) }
    val showAddToPlaylist = remember { mutableStateOf(false) }
    val reportedMessage = stringResource(R.string.song_reported)
    val publicLabel = stringResource(R.string.song_visibility_public)
    val privateLabel = stringResource(R.string.song_visibility_private)
    LaunchedEffect(song.id) {
        // Collected in the view model's scope: a choice closes the sheet at once, and an answer
        // that lands later (a delete's) must still reach the host. The next sheet's replaces it,
        // and the screen's end cancels it.
        // It takes this composition's frame clock, which hiding a sheet (a share's) animates on.
        val events = viewModel.viewModelScope.launch(coroutineContext[MonotonicFrameClock]!!) {
            LoadRemasterCoroutine(
                viewModel, song, actions, context, publicLabel, privateLabel, shareSheetState,
                clipboardManager, scope, sheetState,
            ).invoke(this)
        }
        viewModel.addCloseable("song-actions-events") { events.cancel() }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) events.cancel()
        })
    }
    val downloadLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("audio/mpeg"),
        SongActionsCallback(viewModel, song),
    )
    val isOwned = viewModel.isOwnedByUser(song)
    Column(Modifier.navigationBarsPadding()) {
        Text(song.title.orEmpty(), Modifier.clickable { actions.onSongTapped(song.id.value) })
        SongAction(stringResource(R.string.song_action_like), actions) {
            viewModel.viewModelScope.launch {
                UpdateReactionCoroutine(viewModel, song.id.value, Reaction2.LIKE, song.reaction, null).invoke()
            }
        }
        ActionRow(stringResource(R.string.song_action_share)) { showShare.value = true }
        ActionRow(stringResource(R.string.song_action_add_to_playlist)) { showAddToPlaylist.value = true }
        if (uiState.isDownloadsGateEnabled && isOwned && !song.isPreview) {
            ActionRow(stringResource(R.string.song_action_download)) {
                downloadLauncher.launch("${song.title ?: song.id.value}.mp3")
            }
        }
        SongAction(stringResource(R.string.song_action_cover), actions) {
            actions.onSongTaskRequested(song.id.value, CreateTask.Cover)
        }
        SongAction(stringResource(R.string.song_action_extend), actions) {
            actions.onSongTaskRequested(song.id.value, CreateTask.Extend)
        }
        ActionRow(stringResource(R.string.song_action_reuse_prompt)) {
            SongActionHandler(0, sheetState, viewModel, actions, scope, song).invoke()
        }
        SongAction(stringResource(R.string.song_action_edit), actions) { actions.onEditSong(song.id.value) }
        if (isOwnedPlaylist) {
            ActionRow(stringResource(R.string.song_action_remove_from_playlist)) {
                SongActionHandler(1, sheetState, viewModel, actions, scope, song).invoke()
            }
        }
        // The first commit's remaster row: the user's own finished songs, not previews.
        if (isOwned && !song.isPreview) {
            ActionRow(stringResource(R.string.song_action_remaster)) {
                RemasterSongAction(uiStateHolder, viewModel, song, scope, sheetState, actions).invoke()
            }
        }
        // The first commit's visibility row: the user's own public songs; it asks first (the
        // top-level dialog), and the sheet closes on the view model's visibility event.
        if (isOwned && song.isPublic && !song.isPreview) {
            ActionRow(stringResource(R.string.song_action_make_private)) { UnpublishTappedAction(viewModel).invoke() }
        }
        ActionRow(stringResource(R.string.song_action_report)) {
            ReportSongAction(sheetState, viewModel, actions, reportedMessage, scope, song).invoke()
        }
        if (isOwned) {
            ActionRow(stringResource(R.string.song_action_delete)) {
                SongActionHandler(viewModel, song, scope, sheetState, actions).invoke()
            }
        }
    }
    if (showShare.value) {
        ShareSheet.show(
            sheetState = shareSheetState,
            includeVideo = isShowShareVideoGateEnabled,
            onDismiss = { showShare.value = false },
            onShare = { SongActionsCallback(song, viewModel).invoke(it) },
        )
    }
    if (showAddToPlaylist.value) {
        AddToPlaylistBottomSheet(
            viewModel = hiltViewModel(),
            songId = song.id.value,
            onDismiss = {
                showAddToPlaylist.value = false
                actions.onRefresh()
            },
            onSongPlaylistChanged = { _, _ -> },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        )
    }
}

@Composable
private fun SongAction(label: String, actions: SongActionListener, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(label) },
        modifier = Modifier.clickable {
            onClick()
            actions.onRefresh()
        },
    )
}

/** A row whose action closes the sheet itself (the view model's handlers dismiss it). */
@Composable
private fun ActionRow(label: String, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick))
}
