/*
 * Shows the share editor in one of three states: a loading indicator while the song is fetched, an
 * error with a retry, or the ready editor. The view-model overload only collects state and passes
 * the state, the effect flow and dispatch to the stateless overload, which can therefore be driven
 * without a view model. Effects are handed to ElviRixEffectHandler, with the context and the
 * snackbar host, for as long as the screen is composed. In the ready editor the slider picks the
 * range start and the chips pick its length, and both lock while a generation runs.
 */
package com.calvazo.android.ui.screens.share_asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme
import com.calvazo.android.R
import elvirix.GenerationIdle
import kotlinx.coroutines.flow.Flow
import loading.LoadingIndicator
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The share-asset ("ElviRix") editor: pick a stretch of the song (start and length) and build a
 * share video of it, which the system share sheet then sends (ElviRixEffectHandler).
 */
object ElviRixScreens {

    /** The destination's screen (LoggedInNav.ElviRixEditorDestination), fed by its view model. */
    @JvmStatic
    @Composable
    fun ElviRixEditorScreen(viewModel: ElviRixEditorViewModel, onBack: () -> Unit) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and
        // each new state recomposes the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        ElviRixEditorScreen(state, viewModel.effects, viewModel::dispatch, onBack)
    }

    /**
     * The stateless overload: every user action leaves through onAction, and every result comes
     * back as a new state or effect.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ElviRixEditorScreen(
        state: ElviRixEditorScreenState,
        effects: Flow<ElviRixEditorScreenEffect>,
        onAction: (ElviRixEditorScreenEvent) -> Unit,
        onBack: () -> Unit,
    ) {
        val context = LocalContext.current
        // Remembered, so queued snackbars survive recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the effects flow, so collection restarts only for a different flow and stops
        // when the screen leaves composition.
        LaunchedEffect(effects) {
            effects.collect { ElviRixEffectHandler(it, context, snackbarHostState) }
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.elvirix_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(painterResource(R.drawable.back_arrow), contentDescription = stringResource(R.string.notifications_back))
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                // The when covers all three states.
                when (state) {
                    ElviRixEditorScreenState.FetchingSong -> LoadingIndicator()
                    ElviRixEditorScreenState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(R.string.elvirix_load_error), color = AppTheme.colors.textPrimary)
                        // Retry only dispatches RetrySongLoad; the loading or ready view appears
                        // once the view model publishes a new state.
                        TextButton(onClick = { onAction(ElviRixEditorScreenEvent.RetrySongLoad) }) {
                            Text(stringResource(R.string.elvirix_retry))
                        }
                    }
                    is ElviRixEditorScreenState.Ready -> ReadyEditor(state, onAction)
                }
            }
        }
    }

    @Composable
    private fun ReadyEditor(ready: ElviRixEditorScreenState.Ready, onAction: (ElviRixEditorScreenEvent) -> Unit) {
        // A song with no known duration counts as zero long. latestStart then becomes zero and the
        // slider is disabled.
        val songLength = ready.song.duration ?: Duration.ZERO
        // The last start that still fits the chosen length. For a 3:00 song with a 30 s range it
        // is 2:30; a range longer than the song would go negative and is raised to zero.
        val latestStart = (songLength - ready.selectedRangeDuration.duration).coerceAtLeast(Duration.ZERO)
        // Any status other than GenerationIdle counts as generating.
        val generating = ready.generationStatus != GenerationIdle
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(ready.song.title.orEmpty(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.cardTitle)
            Text(
                stringResource(R.string.elvirix_range, clock(ready.rangeStartTime), clock(ready.endTime)),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.smallBody,
            )
            // The slider works in milliseconds as a Float, and each value is turned back into a
            // Duration. For example, 15250f becomes 15250 ms and then 15.25 s. SeekStarted is sent
            // before a SeekTo whenever the state does not yet mark the slider as dragging. The
            // range's upper end is raised to at least 1 so the range is never empty; with a zero
            // latestStart the slider is disabled anyway.
            Slider(
                value = ready.rangeStartTime.inWholeMilliseconds.toFloat(),
                onValueChange = {
                    if (!ready.isDraggingSlider) onAction(ElviRixEditorScreenEvent.SeekStarted)
                    onAction(ElviRixEditorScreenEvent.SeekTo(it.toLong().let { ms -> (ms / 1000.0).seconds }))
                },
                onValueChangeFinished = { onAction(ElviRixEditorScreenEvent.SeekCompleted) },
                valueRange = 0f..latestStart.inWholeMilliseconds.toFloat().coerceAtLeast(1f),
                enabled = !generating && latestStart > Duration.ZERO,
            )
            // One chip per duration option, labeled in whole seconds. The selected chip is the
            // option equal to selectedRangeDuration.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ready.rangeDurationOptions.forEach { option ->
                    FilterChip(
                        selected = option == ready.selectedRangeDuration,
                        onClick = { onAction(ElviRixEditorScreenEvent.SelectDurationOption(option)) },
                        label = { Text(stringResource(R.string.elvirix_seconds, option.duration.inWholeSeconds)) },
                        enabled = !generating,
                    )
                }
            }
            // While generating, a progress bar and a cancel button replace the share button.
            if (generating) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                TextButton(onClick = { onAction(ElviRixEditorScreenEvent.CancelGeneration) }) {
                    Text(stringResource(R.string.elvirix_cancel))
                }
            } else {
                Button(onClick = { onAction(ElviRixEditorScreenEvent.SubmitClick) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.elvirix_share))
                }
            }
        }
    }

    /**
     * Formats minutes and zero-padded seconds and drops the sub-second part: 95 s becomes "1:35".
     * Hours fold into the minutes, so 3725 s becomes "62:05".
     */
    private fun clock(time: Duration): String = time.toComponents { minutes, seconds, _ -> "%d:%02d".format(minutes, seconds) }
}
