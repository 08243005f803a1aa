/*
 * Renders the name-entry step: an input field showing state.displayName, a caption and a Next
 * button, laid out in one full-screen column. The composable keeps no state of its own. Each edit
 * goes to the view model as OnDisplayNameInput, and the button sends OnSaveClicked with the
 * displayName from the state passed into this composition.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.AppTheme
import app.ui.components.PrimaryButton
import com.calvazo.android.ui.screens.onboarding.username_handle.InputUserHandle

@Composable
internal fun OnboardingWhatsYourNameContent(
  innerPadding: PaddingValues,
  viewModel: OnboardingWhatsYourNameViewModel,
  state: OnboardingWhatsYourNameScreenState,
) {
  Column(
    modifier =
      Modifier.padding(innerPadding)
        .fillMaxSize()
        .background(
          color = AppTheme.colors.backgroundPrimary,
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // weight(1f) gives the box all the height left after the caption and button. That pushes those
    // two to the bottom and centers the input in the space above, so the column's Center
    // arrangement has little visible effect.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
      // Name input field with a sample name as placeholder
      InputUserHandle(
        Modifier.fillMaxWidth(),
        KeyboardOptions(keyboardType = KeyboardType.Text),
        "Alex Doe",
        state.displayName,
        {
          // Every change is forwarded as an event instead of being stored here. The field is given
          // state.displayName, so typed text appears only after the view model writes it back into
          // state.
          viewModel.onEvent(
            OnboardingWhatsYourNameScreenEvent.OnDisplayNameInput(
              displayName = it,
            ),
          )
        },
      )
    }
    // The caption is drawn in textSecondary at half its alpha (0.5f).
    Text(
      text = stringResource(R.string.insights_share_with_your_fans),
      style = AppTheme.typography.caption,
      color = AppTheme.colors.textSecondary.copy(alpha = 0.5f),
    )
    // No emptiness check is made here: an empty displayName is sent as is, and any validation is
    // left to the view model.
    PrimaryButton(
      text = stringResource(R.string.next),
      onClick = {
        viewModel.onEvent(
          OnboardingWhatsYourNameScreenEvent.OnSaveClicked(
            displayName =
              state.displayName,
          ),
        )
      },
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
    )
  }
}
