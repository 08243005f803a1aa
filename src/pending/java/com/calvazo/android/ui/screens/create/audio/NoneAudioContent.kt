/*
 * Shows the empty audio panel: a title and subtitle taken from string resources on the left, and
 * an add button on the right that calls onStart. Both texts get modifiers built with the
 * StartTitle and StartSubtitle keys plus the shared-transition and visibility scopes. The title is
 * kept to one ellipsized line, while the subtitle can wrap. All inputs are fixed at construction
 * and there is no internal state, so the output depends only on the constructor values and the
 * theme.
 */
package com.calvazo.android.ui.screens.create.audio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.H1_2
import com.calvazo.android.R
import theme.AppTheme
import transition.AudioSharedKey

/**
 * Because it implements a composable no-argument function, an instance can be used directly as
 * composable content.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class NoneAudioContent(
    val onStart: () -> Unit,
    val scope: SharedTransitionScope,
    val currentVisibility: AnimatedVisibilityScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight(1f) lets the text column fill the width left over by the icon button, so
            // long text shrinks or wraps rather than displacing the button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.create_panel_audio_title),
                    modifier = H1_2.w(AudioSharedKey.StartTitle, scope, currentVisibility),
                    color = AppTheme.colors.textTitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.large,
                )

                // The subtitle sets no maxLines, so it may wrap. Setting lineHeight to the small
                // font size removes extra leading; for example, a 12sp style gets 12sp lines.
                Text(
                    text = stringResource(R.string.create_panel_audio_subtitle),
                    modifier = H1_2.w(AudioSharedKey.StartSubtitle, scope, currentVisibility),
                    color = AppTheme.colors.textTertiary,
                    lineHeight = AppTheme.typography.small.fontSize,
                    style = AppTheme.typography.small,
                )
            }

            // The add icon has a null content description, so the button itself carries no text
            // label.
            IconButton(onClick = onStart) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                )
            }
        }
    }
}
