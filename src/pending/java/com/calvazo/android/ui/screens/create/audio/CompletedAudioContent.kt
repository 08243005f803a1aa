/*
 * Lays out the panel for a finished audio clip: a header row, a divider, and a constraint-aware
 * playback area below. The header row holds the play control, the cover art, the clip title with
 * the player attribution, an optional action button and a close button. The thumbnail, title and
 * subtitle modifiers are each built with their own AudioSharedKey value together with the
 * shared-transition scope and the visibility scope. Every input is a constructor value, so a new
 * instance is needed whenever the state, player or callbacks change. The lower area is built by
 * CompletedPlaybackContent from two values taken from the clip's player.
 */
package com.calvazo.android.ui.screens.create.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.AppButton
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.d2_2
import com.calvazo.android.R
import playback.StaticSoundWaveformSpot
import playerinfo.ArtistPlayerInfoAttribution
import app.player4.PlayerStateSync
import settings.AudioSettings
import theme.AppTheme
import transition.AudioSharedKey
import waveform.WaveformModel

/**
 * Being a composable no-argument function, an instance can be passed anywhere a composable content
 * lambda is expected.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class CompletedAudioContent(
    val completedState: CreateAudioState.Completed,
    val playbackState: PlayerStateSync,
    val onPlayPause: () -> Unit,
    val onSkip: () -> Unit,
    val scope: SharedTransitionScope,
    val currentVisibility: AnimatedVisibilityScope,
    val playerState: AudioSettings,
    val onSeek: (AudioSettings) -> Unit,
    val onSubmit: () -> Unit,
    val onDelete: () -> Unit,
    val waveformModel: WaveformModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The playback state and the play/pause and skip handlers pass straight through,
                // together with a 40dp modifier, a 16dp modifier and a circle shape.
                StaticSoundWaveformSpot(
                    playbackState,
                    onPlayPause,
                    onSkip,
                    Modifier.size(40.dp),
                    Modifier.size(16.dp),
                    CircleShape,
                )

                // The cover image gets the current player settings and onSeek, so changes made
                // from the image go back to the caller as a whole new AudioSettings value.
                CoverArtImage(
                    completedState.clip.imageUrl,
                    H1_2.x(Modifier.size(32.dp), AudioSharedKey.CompletedThumbnail, scope, currentVisibility),
                    playerState,
                    onSeek,
                )
                // With weight(1f), this column takes whatever width the fixed-size siblings leave.
                // A long title is then ellipsized on one line instead of pushing the button and
                // close icon out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Track title
                    Text(
                        text = completedState.clip.title.orEmpty(),
                        modifier = H1_2.w(AudioSharedKey.CompletedTitle, scope, currentVisibility),
                        color = AppTheme.colors.textTitle1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.large,
                    )
                    ArtistPlayerInfoAttribution(
                        completedState.player,
                        H1_2.w(AudioSharedKey.CompletedSubtitle, scope, currentVisibility),
                        5,
                        AppTheme.typography.small,
                        AppTheme.colors.textSecondary,
                    )
                }
                // The action button exists only while showTaskSwitchButton is true. Its label is
                // looked up as a string resource id taken from configurations.model, so that value
                // must be a valid resource id or stringResource throws.
                if (completedState.showTaskSwitchButton) {
                    AppButton(
                        text = stringResource(completedState.configurations.model),
                        onClick = onSubmit,
                        modifier = Modifier.heightIn(min = 40.dp),
                        style = AppTheme.typography.button,
                        icon = painterResource(R.drawable.ic_wand_sparkles),
                    )
                }

                // Tapping close calls onDelete directly. The icon has a null content description,
                // so it carries no text label of its own.
                IconButton(onClick = onDelete) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
            HorizontalDivider()
            // Player states handed to the waveform content below
            val playbackPosition = d2_2.m(completedState.player)
            val playbackDuration = d2_2.n(completedState.player)
            // BoxWithConstraints runs its content in a scope that exposes the measured
            // constraints, so CompletedPlaybackContent can size itself from the available width.
            // The duration is passed before the position.
            BoxWithConstraints(
                content = CompletedPlaybackContent(playbackDuration, playbackPosition, completedState, waveformModel),
            )
        }
    }
}
