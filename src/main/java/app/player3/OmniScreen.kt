package app.player3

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
import androidx.compose.material.icons.filled.Pause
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
import coil3.compose.AsyncImage
import com.calvazo.android.R

/**
 * The full player ("Omni" screen): the playing song's art, title and artist, its progress, and
 * the transport controls. The first commit calls it as FlowUtils.OmniScreen but its body exists
 * nowhere; the controls run the player actions of [PlayerActionHandler] on the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OmniScreen(viewModel: PlayerViewModel, onBack: () -> Unit) {
    val state by viewModel._uiState.collectAsStateWithLifecycle()
    val song = state.currentSong
    val playPause = remember(viewModel) { PlayerActionHandler(viewModel, 1) }
    val shuffle = remember(viewModel) { PlayerActionHandler(viewModel, 2) }
    val repeat = remember(viewModel) { PlayerActionHandler(viewModel, 3) }
    val previous = remember(viewModel) { PlayerActionHandler(viewModel, 6) }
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
            AsyncImage(
                model = song?.imageUrl?.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            Spacer(Modifier.height(24.dp))
            Text(song?.title.orEmpty())
            Text(song?.artistName.orEmpty())
            Spacer(Modifier.height(16.dp))
            // The ratio is NaN before the duration is known.
            LinearProgressIndicator(
                progress = { state.progress.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 0f },
                modifier = Modifier.fillMaxWidth(),
            )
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
                IconButton(onClick = playPause) {
                    if (state.isPlaying) {
                        Icon(Icons.Filled.Pause, contentDescription = stringResource(R.string.player_pause))
                    } else {
                        Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.player_play))
                    }
                }
                IconButton(onClick = { viewModel.mediaManager.playNext() }) {
                    Icon(Icons.Filled.SkipNext, contentDescription = stringResource(R.string.player_next))
                }
                // The repeat button is behind its feature gate.
                if (state.isShowRepeatGateEnabled) {
                    IconButton(onClick = repeat) {
                        Icon(
                            if (state.repeatMode == RepeatMode.REPEAT_MODE_ONE) Icons.Filled.RepeatOne else Icons.Filled.Repeat,
                            contentDescription = stringResource(R.string.player_repeat),
                        )
                    }
                }
            }
        }
    }
}
