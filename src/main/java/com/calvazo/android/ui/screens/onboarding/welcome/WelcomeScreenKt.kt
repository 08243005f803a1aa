/*
 * Draws the welcome screen and routes its two buttons through the view model. A tap dispatches an
 * event, the view model emits the matching effect, and the collector here calls onSignUp or
 * onLogin. The JVM class name of the file's functions is fixed as WelcomeScreenKt.
 */
@file:JvmName("WelcomeScreenKt")

package com.calvazo.android.ui.screens.onboarding.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calvazo.android.R

/**
 * Welcome screen: "Get started" opens sign-up, "Log in" opens log-in; both go through the view
 * model, whose effects call [onSignUp] or [onLogin].
 */
@Composable
fun WelcomeScreen(
    viewModel: WelcomeScreenViewModel,
    onSignUp: () -> Unit,
    onLogin: () -> Unit,
) {
    // Keyed on viewModel, so the collector restarts only for a different view model. Navigation
    // happens only while this collector runs, because the buttons never call onSignUp or onLogin
    // themselves.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                WelcomeScreenEffect.OpenSignUp -> onSignUp()
                WelcomeScreenEffect.OpenLogin -> onLogin()
            }
        }
    }
    // Arrangement.spacedBy with Alignment.Bottom stacks the title and both buttons at the bottom
    // of the screen, 16 dp apart, inside the 32 dp padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.welcome_title),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )
        // Sign-up is the filled button and log-in the outlined one; both fill the width.
        Button(
            onClick = { viewModel.onEvent(WelcomeScreenEvent.OnSignUpClicked) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.get_started))
        }
        OutlinedButton(
            onClick = { viewModel.onEvent(WelcomeScreenEvent.OnLoginClicked) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The log-in button's label reuses the login_title string.
            Text(stringResource(R.string.login_title))
        }
    }
}
