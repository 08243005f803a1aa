/*
 * Draws the bar shown over an onboarding step, with the caller's step text on the left and a skip
 * button on the right; it keeps no state and leaves what skipping does to the caller.
 */
package com.calvazo.android.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R

/** The bar over each onboarding step: where the user is ("2/4") and a skip action. */
@Composable
fun OnboardingTopBar(stepCountDisplay: String, onSkipClick: () -> Unit) {
    // Status bar padding comes before the height, so the 64 dp row sits below the status bar
    // instead of under it; SpaceBetween pushes the two children to opposite edges.
    Row(
        modifier = Modifier.statusBarsPadding().fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The step text is shown exactly as passed in, in the secondary color.
        Text(stepCountDisplay, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        // A tap only calls onSkipClick.
        TextButton(onClick = onSkipClick) {
            Text(stringResource(R.string.onboarding_skip), color = AppTheme.colors.textPrimary)
        }
    }
}
