/*
 * Runs the notification permission step through the view model in a loop. The allow button
 * dispatches an event, the view model answers with an effect that opens the system permission
 * dialog, and the dialog's answer goes back as a second event. That event's effect calls
 * onReadyForNextScreen. The top bar's skip action calls onReadyForNextScreen directly, so the view
 * model never sees a skip. Neither effect does anything unless the collector below is running.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.PrimaryButton
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.OnboardingTopBar

/**
 * The last onboarding step: asks for the notification permission. Whatever the answer (or a
 * skip), onboarding moves on through [onReadyForNextScreen].
 */
@Composable
fun AllowNotificationsScreen(
    viewModel: OnboardingAllowNotificationsViewModel,
    onReadyForNextScreen: () -> Unit,
    stepCountDisplay: String,
    title: String,
) {
    // The launcher is remembered across recompositions and is set up before the collector can
    // launch it. Its callback does not navigate itself: it turns the granted flag into an event,
    // and the view model answers with the effect that moves on.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.dispatch(OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult(granted))
    }
    // Keyed on viewModel, so collection restarts only when a different view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                OnboardingAllowNotificationsScreenEffect.LaunchNotificationPermissionRequest ->
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                is OnboardingAllowNotificationsScreenEffect.NotificationPermissionAnswered -> onReadyForNextScreen()
            }
        }
    }
    // Skip goes straight to onReadyForNextScreen without dispatching an event, so no permission
    // request is made and no answer effect is emitted.
    Scaffold(topBar = { OnboardingTopBar(stepCountDisplay = stepCountDisplay, onSkipClick = onReadyForNextScreen) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().background(AppTheme.colors.backgroundPrimary).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the body text take equal shares of the free height.
            // The title and body therefore sit midway between the top bar and the button, and the
            // button rests at the bottom.
            Spacer(Modifier.weight(1f))
            Text(title, style = AppTheme.typography.mediumHeadline, color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center)
            Text(
                stringResource(R.string.onboarding_notifications_body),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
            // The tap dispatches an event instead of calling the launcher, so the dialog opens
            // only through the view model's LaunchNotificationPermissionRequest effect.
            PrimaryButton(
                stringResource(R.string.onboarding_notifications_allow),
                { viewModel.dispatch(OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission) },
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
            )
        }
    }
}
