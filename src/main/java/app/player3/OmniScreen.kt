/*
 * Builds the full-screen player from PlayerViewModel's collected UI state: artwork, title and
 * artist, progress and timestamp, a transport row, a reaction and sharing row for the current
 * song, then one scrolling list of lyrics followed by the queue. Taps run remembered
 * PlayerActionHandler instances, direct MediaManager calls, or view-model suspend functions
 * launched in the composition scope. Effects keyed on the song id fetch plain and time-aligned
 * lyrics, and two collectors turn the view model's shared events into link sharing and video-share
 * navigation. The comments sheet, share target list and cast route chooser open from local flags
 * or the cast state's showDialog.
 */
package app.player3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.outlined.ThumbDown
import app.player5.ClipReactionViewModel
import androidx.compose.material3.ListItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.mediarouter.app.MediaRouteChooserDialog
import app.share.ShareTarget
import app.ui5.MediaRouteDialogEffect
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.share.VideoSharePlatform
import identifiers.Id
import app.comments.CommentEntityType
import comments.CommentsSheet
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import share.shareTargetList
import share.shareText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.player6.RepeatMode
import app.reaction.Reaction2
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import arrow.core.Either
import lyrics.LyricsViewModel
import coil3.compose.AsyncImage
import com.calvazo.android.R

/**
 * The full player ("Omni" screen): the playing song's art, title and artist, its progress, and
 * the transport controls (with seeking 10 s back and forward). The first commit calls it as
 * FlowUtils.OmniScreen but its body exists nowhere; the controls run the player actions of
 * [PlayerActionHandler] on the view model. Under them: like (likeClip), dislike (the reaction view
 * model), the song's comments sheet (open at once when [showCommentBottomSheet]), share (the share targets; a link target gets the
 * song's link from the view model), Cast behind its gate (the route chooser), the lyrics (time-aligned when the server has them), and the
 * queue (a tap skips to that song).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OmniScreen(viewModel: PlayerViewModel, onBack: () -> Unit, showCommentBottomSheet: Boolean = false, onShareVideo: (Id) -> Unit = {}) {
    // Collection stops while the lifecycle is below started, so a backgrounded player does not
    // recompose on every progress tick.
    val state by viewModel._uiState.collectAsStateWithLifecycle()
    val song = state.currentSong
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // The flag is saveable, so an open comments sheet survives recreation. showCommentBottomSheet
    // only sets its first value, so a later change to the argument does not reopen the sheet.
    var showComments by rememberSaveable { mutableStateOf(showCommentBottomSheet) }
    // The share list flag is a plain remember, so the target list closes on recreation.
    var showShare by remember { mutableStateOf(false) }
    // The song's lyrics come with it or are fetched once it plays (fetchLyrics puts them on the clip).
    LaunchedEffect(song?.id) {
        // This runs once per song id, and only while the clip has no lyrics. A clip whose lyrics
        // are already set, even blank, is not fetched again.
        if (song != null && song.lyrics == null) viewModel.fetchLyrics(song)
    }
    // The time-aligned lyrics (LyricsViewModel), the sung line marked as playback moves.
    val lyricsViewModel: LyricsViewModel = hiltViewModel()
    // The aligned-lyrics state can still belong to the previous song, which is why the list below
    // checks its clipId.
    val aligned by lyricsViewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(song?.id) {
        // With no song the effect ends. A Left result from getAlignedLyrics is dropped, which
        // leaves the plain lyrics in the list.
        val id = song?.id?.value ?: return@LaunchedEffect
        (viewModel.clipsRepository.getAlignedLyrics(id) as? Either.Right)?.let { lyricsViewModel.setLyrics(id, it.value) }
    }
    // The effect is keyed on progress, so each progress change pushes the player's current play
    // time to the lyrics view model, which moves the marked line.
    LaunchedEffect(state.progress) { lyricsViewModel.onPlaybackPosition(viewModel.mediaManager.state.value.playtimeDuration) }
    // A created link is handed to the chosen target (clipboard, messages, chooser...).
    LaunchedEffect(viewModel) {
        // Both collectors read the same _sharedEvents flow, and filterIsInstance lets each act
        // only on its own event type. They stay alive for as long as the same view model is shown.
        viewModel._sharedEvents.filterIsInstance<ShareLink>().collect { shareText(it.sharePlatform, it.link.url, context, clipboard) }
    }
    // A video share opens the share-video editor.
    LaunchedEffect(viewModel) {
        viewModel._sharedEvents.filterIsInstance<ShareVideo>().collect { onShareVideo(it.songId) }
    }
    // Each handler is remembered per view model, so buttons keep the same click object across
    // recompositions. The number selects which of PlayerActionHandler's actions runs.
    val playPause = remember(viewModel) { PlayerActionHandler(viewModel, 1) }
    val shuffle = remember(viewModel) { PlayerActionHandler(viewModel, 2) }
    val repeat = remember(viewModel) { PlayerActionHandler(viewModel, 3) }
    val previous = remember(viewModel) { PlayerActionHandler(viewModel, 6) }
    val seekBack = remember(viewModel) { PlayerActionHandler(viewModel, 7) }
    val seekForward = remember(viewModel) { PlayerActionHandler(viewModel, 8) }
    val cast = remember(viewModel) { PlayerActionHandler(viewModel, 4) }
    // Index 0 is handed to the route dialog effect below as the callback it runs when the chooser
    // closes.
    val closeCastDialog = remember(viewModel) { PlayerActionHandler(viewModel, 0) }
    // The route chooser follows the cast state's showDialog (set by the Cast button, cleared when it closes).
    val routeDialog = remember { mutableStateOf<MediaRouteChooserDialog?>(null) }
    // The effect restarts on every showDialog change. MediaRouteDialogEffect builds an action that
    // the trailing call runs at once, and routeDialog is remembered outside the effect so the
    // dialog instance outlives each restart.
    LaunchedEffect(state.castSessionState.showDialog) {
        MediaRouteDialogEffect(
            state.castSessionState.showDialog, CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, context,
            { FirebaseCrashlytics.getInstance().recordException(it) }, closeCastDialog, routeDialog,
        )()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.player_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.player_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(24.dp).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no song the model is null and nothing loads. aspectRatio(1f) keeps the art
            // square at full width.
            AsyncImage(
                model = song?.imageUrl?.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            Spacer(Modifier.height(24.dp))
            // Title and artist fall back to empty text, so the layout keeps its shape while no
            // song is loaded.
            Text(song?.title.orEmpty())
            Text(song?.artistName.orEmpty())
            Spacer(Modifier.height(16.dp))
            // The ratio is NaN before the duration is known.
            LinearProgressIndicator(
                progress = { state.progress.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 0f },
                modifier = Modifier.fillMaxWidth(),
            )
            // align is the Column scope's, so the timestamp sits at the right edge under the bar.
            Text(state.timestamp, modifier = Modifier.align(Alignment.End))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = shuffle) {
                    Icon(Icons.Filled.Shuffle, contentDescription = stringResource(R.string.player_shuffle))
                }
                IconButton(onClick = previous) {
                    Icon(Icons.Filled.SkipPrevious, contentDescription = stringResource(R.string.player_previous))
                }
                IconButton(onClick = seekBack) {
                    Icon(Icons.Filled.Replay10, contentDescription = stringResource(R.string.player_seek_back))
                }
                // One handler serves both states, and only the icon follows isPlaying.
                IconButton(onClick = playPause) {
                    if (state.isPlaying) {
                        Icon(Icons.Filled.Pause, contentDescription = stringResource(R.string.player_pause))
                    } else {
                        Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.player_play))
                    }
                }
                IconButton(onClick = seekForward) {
                    Icon(Icons.Filled.Forward10, contentDescription = stringResource(R.string.player_seek_forward))
                }
                // Next calls MediaManager directly instead of going through a PlayerActionHandler.
                IconButton(onClick = { viewModel.mediaManager.playNext() }) {
                    Icon(Icons.Filled.SkipNext, contentDescription = stringResource(R.string.player_next))
                }
                // The repeat button is behind its feature gate.
                if (state.isShowRepeatGateEnabled) {
                    // Only REPEAT_MODE_ONE shows the single-repeat icon, and every other mode
                    // shows the plain repeat icon.
                    IconButton(onClick = repeat) {
                        Icon(
                            if (state.repeatMode == RepeatMode.REPEAT_MODE_ONE) Icons.Filled.RepeatOne else Icons.Filled.Repeat,
                            contentDescription = stringResource(R.string.player_repeat),
                        )
                    }
                }
            }
            // The reaction row is skipped entirely when there is no current song, since each of
            // its actions needs the song.
            if (song != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The queued clip's reaction is what likeClip sends as the prior one, so the
                    // button shows that (the view model's isLiked follows any clip's reaction).
                    val isLiked = song.reaction == Reaction2.LIKE
                    // As the first commit's like (ActionHandler kind 28): liking a song not liked yet also runs sync().
                    IconButton(onClick = { scope.launch { viewModel.likeClip(song) }; if (!isLiked) scope.launch { viewModel.sync() } }) {
                        // likeClip and sync are launched as separate coroutines, so their order is
                        // not fixed. isLiked is the value from this composition, read at tap time.
                        Icon(
                            if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = stringResource(if (isLiked) R.string.song_liked else R.string.song_like),
                        )
                    }
                    // Dislike is the first commit's reaction view model's (PlaybackActions case 1).
                    val reactions: ClipReactionViewModel = hiltViewModel()
                    // onReactionSelected receives only the reaction and no clip id, so which clip
                    // it applies to is decided inside ClipReactionViewModel.
                    val isDisliked = song.reaction == Reaction2.DISLIKE
                    IconButton(onClick = { reactions.onReactionSelected(Reaction2.DISLIKE) }) {
                        Icon(
                            if (isDisliked) Icons.Filled.ThumbDown else Icons.Outlined.ThumbDown,
                            contentDescription = stringResource(if (isDisliked) R.string.song_disliked else R.string.song_dislike),
                        )
                    }
                    // Setting the flag makes the comments sheet below compose on the next
                    // recomposition.
                    IconButton(onClick = { showComments = true }) {
                        Icon(Icons.AutoMirrored.Filled.Comment, contentDescription = stringResource(R.string.player_comments))
                    }
                    // The target list opens while shareSong starts in parallel, so the list does
                    // not wait for the request.
                    IconButton(onClick = {
                        showShare = true
                        scope.launch { viewModel.shareSong(song.id.value) }
                    }) {
                        Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.player_share))
                    }
                    // The Cast button is behind its gate, as in the first commit's song action bar.
                    if (state.isShowCastGateEnabled) {
                        // The icon follows isConnected. The tap itself only runs handler 4, and
                        // the chooser appears through showDialog.
                        IconButton(onClick = cast) {
                            Icon(
                                if (state.castSessionState.isConnected) Icons.Filled.CastConnected else Icons.Filled.Cast,
                                contentDescription = stringResource(R.string.player_cast),
                            )
                        }
                    }
                }
            }
            // weight(1f) gives the list the height left under the controls, so only the lyrics and
            // queue scroll while the controls stay put.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                // Aligned lines are used only when they belong to the current song and are not
                // empty. Otherwise the clip's plain lyrics show, and nothing shows if they are
                // blank.
                if (aligned.clipId == song?.id?.value && aligned.lines.isNotEmpty()) {
                    // Only the row whose index equals currentLineIndex is bold. For example, with
                    // an index of 2 the third line is bold, and an index matching no row leaves
                    // every line plain.
                    itemsIndexed(aligned.lines) { index, line ->
                        Text(line.text, fontWeight = FontWeight.Bold.takeIf { index == aligned.currentLineIndex })
                    }
                } else song?.lyrics?.takeIf { it.isNotBlank() }?.let { lyrics ->
                    item { Text(lyrics, modifier = Modifier.padding(vertical = 8.dp)) }
                }
                item { Text(stringResource(R.string.player_queue), modifier = Modifier.padding(vertical = 8.dp)) }
                // The tap passes the row's position in state.songList to skipToIndex, so that list
                // has to follow the player's queue order. The returned clip is ignored.
                itemsIndexed(state.songList) { index, queued ->
                    ListItem(
                        headlineContent = { Text(queued.title.orEmpty()) },
                        supportingContent = queued.artistName?.let { { Text(it) } },
                        modifier = Modifier.clickable { viewModel.mediaManager.skipToIndex(index) },
                    )
                }
            }
        }
    }
    // The sheet is composed outside the Scaffold and stays while the flag is set. Its dismiss
    // clears the flag, and a missing song hides it too.
    if (showComments && song != null) {
        CommentsSheet.show(CommentEntityType.Clip, song.id.value, onDismiss = { showComments = false })
    }
    if (showShare && song != null) {
        // Video targets are offered only when the share-video gate is on. The list closes as soon
        // as a platform is picked.
        shareTargetList(includeVideo = state.isShowShareVideoGateEnabled, onDismissRequest = { showShare = false }) { platform ->
            showShare = false
            scope.launch {
                // A VideoSharePlatform goes to shareVideo, and any other platform is passed as a
                // ShareTarget to shareLink. The collectors above handle the ShareLink and
                // ShareVideo events the view model emits.
                if (platform is VideoSharePlatform) viewModel.shareVideo(song.id, platform) else viewModel.shareLink(song.id, platform as ShareTarget)
            }
        }
    }
}
