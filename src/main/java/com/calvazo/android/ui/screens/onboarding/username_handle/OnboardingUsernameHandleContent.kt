/*
 * Draws the handle-entry screen from the state given at construction and sends user actions to the
 * view model as events. Typing dispatches OnHandleInput, and the save button dispatches
 * OnSaveClicked with the handle held in that state. The class keeps no state of its own, so new
 * values appear only when it is invoked with newer state.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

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
import app.theme.AppTheme
import app.ui.components.PrimaryButton
import com.calvazo.android.R

class OnboardingUsernameHandleContent(
    private val viewModel: OnboardingUsernameHandleViewModel,
    private val state: OnboardingUsernameHandleScreenState,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val colors = AppTheme.colors
        val typography = AppTheme.typography
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1F) gives the input box all the height left over, which pushes the hint text
            // and the save button to the bottom of the column.
            Box(modifier = Modifier.weight(1F)) {
                // The field shows state.userHandle, so typed text appears only after the view
                // model reduces OnHandleInput into new state and that state reaches this
                // composable.
                InputUserHandle(
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    prefillHandle = "@samplehandle",
                    userHandle = state.userHandle,
                    onHandleInput = { handle ->
                        viewModel.dispatch(OnboardingUsernameHandleScreenEvent.OnHandleInput(handle))
                    }
                )
            }
            // The label is drawn at half alpha and has no click handler, so it is shown only as a
            // dimmed hint.
            Text(
                stringResource(R.string.generate_handle_button_title),
                color = colors.textPrimary.copy(alpha = 0.5F),
                style = typography.smallBody
            )
            // The click sends the handle from this instance's state, not from the live field, so
            // it relies on state being current when the button is pressed.
            PrimaryButton(
                stringResource(R.string.save),
                onClick = { viewModel.dispatch(OnboardingUsernameHandleScreenEvent.OnSaveClicked(state.userHandle)) },
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }
}
