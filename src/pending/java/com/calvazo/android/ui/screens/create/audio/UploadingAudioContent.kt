/*
 * Renders one row for an audio file being uploaded: cover art, the file name over a cancel label,
 * a progress bar and a retry button. The progress value comes from a Titled model and is used only
 * when that model is also a Progressive; otherwise the bar sits at zero. Changes in progress are
 * animated rather than jumping. The thumbnail, title and subtitle modifiers are built with the
 * Uploading keys plus the shared-transition and visibility scopes. The cover art gets an
 * AudioSettings value and a callback that takes a new one.
 */
package com.calvazo.android.ui.screens.create.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.AppButton
import com.google.android.gms.internal.measurement.H1_2
import com.calvazo.android.R
import settings.AudioSettings
import theme.AppTheme
import transition.AudioSharedKey
import ui.model.Progressive
import ui.model.Titled

/**
 * All inputs are constructor values, so a new instance is needed whenever the upload state or
 * progress changes.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class UploadingAudioContent(
    val uploading: CreateAudioState.Uploading,
    val scope: SharedTransitionScope,
    val currentVisibility: AnimatedVisibilityScope,
    val uploadProgress: AudioSettings,
    val onCancel: (AudioSettings) -> Unit,
    val progress: Titled,
    val onRetry: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image URL comes from imageUrl() on the upload file. The cover art receives the
            // uploadProgress settings and the onCancel callback exactly as given.
            CoverArtImage(
                uploading.uploadFile.imageUrl(),
                H1_2.x(Modifier.size(32.dp), AudioSharedKey.UploadingThumbnail, scope, currentVisibility),
                uploadProgress,
                onCancel,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                // Upload Title
                Text(
                    text = uploading.uploadFile.name,
                    modifier = H1_2.w(AudioSharedKey.UploadingTitle, scope, currentVisibility),
                    color = AppTheme.colors.textTitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.large,
                )
                // The cancel label is plain text with no click handler; in this row, only the
                // retry button responds to taps.
                Text(
                    text = stringResource(id = R.string.global_cancel),
                    modifier = H1_2.w(AudioSharedKey.UploadingSubtitle, scope, currentVisibility),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.small,
                )
            }
            // Progress bar
            val animatedProgress = animateFloatAsState((progress as? Progressive)?.progress ?: 0f)
            // The animated value is read inside the progress lambda, so the bar follows each
            // animation step. For example, moving from 0.2f to 0.6f sweeps through the values
            // between rather than jumping, and a non-Progressive model holds the bar at 0f. The
            // bar is capped at 80dp wide, drawn in the inactive slider color over a track of the
            // active slider color at 10% alpha.
            LinearProgressIndicator(
                progress = { animatedProgress.value },
                modifier = Modifier.widthIn(max = 80.dp),
                color = AppTheme.colors.sliderInactive,
                trackColor = AppTheme.colors.sliderActive.copy(alpha = 0.1f),
            )
            // The retry button is always shown in this state, not only after a failure, and calls
            // onRetry with no arguments.
            AppButton(
                text = stringResource(id = R.string.global_retry),
                onClick = onRetry,
                modifier = Modifier.heightIn(min = 40.dp),
                style = AppTheme.typography.button,
            )
        }
    }
}
