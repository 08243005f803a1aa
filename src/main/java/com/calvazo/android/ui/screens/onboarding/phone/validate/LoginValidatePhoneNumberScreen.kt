/*
 * Draws the SMS code step: a top bar with a back button and title, a code field, and a Continue
 * button. Each keystroke updates a local code variable and dispatches
 * OnVerificationCodeEnteredEvent, while the field itself shows smsCode from the view model's
 * state, so typed text appears only once the view model echoes it back. Continue dispatches
 * OnVerificationCodeSubmitted with the local copy. A LaunchedEffect listens for the view model's
 * OnPhoneCodeValidated effect and hands its sign-up flag to the caller.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme
import app.ui.components.AppIconButton
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.theme.CursorColor
import com.calvazo.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoginValidatePhoneNumberScreen(
    vm: ValidatePhoneNumberViewModel,
    onPhoneCodeValidated : (Boolean) -> Unit,
    onBackPressed : () -> Unit
){
    // Forwards the validation result emitted by the view model to the caller
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and runs
        // until it leaves. Each OnPhoneCodeValidated is forwarded, and other effect types are
        // ignored.
        vm.effects.collect { effect ->
            if (effect is LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated) {
                onPhoneCodeValidated(effect.isSignUpFlow)
            }
        }
    }

    // This is kept alongside state.smsCode, and the button reads this copy, not the state, both
    // for its enabled check and for the submitted value.
    var code by remember { mutableStateOf("")}

    // Re-read on each state change while the lifecycle is at least STARTED, and st.loading drives
    // the button.
    val st = vm.state.collectAsStateWithLifecycle().value

    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
        .fillMaxSize()
        .safeDrawingPadding()
        .background(AppTheme.colors.backgroundPrimary)
    ) {
        Row(
            modifier = Modifier
                .imePadding()
                .systemBarsPadding()
                .fillMaxWidth()
                .height(64.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIconButton(
                icon = R.drawable.ic_back,
                contentDescription = "Back",
                onClick = onBackPressed
            )
            Text(
                text = stringResource(R.string.Authentication_Screen_LoginScreen),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            // An invisible twin of the back button with no click handler, so SpaceBetween has an
            // item on each side and the title sits in the middle.
            AppIconButton(
                modifier = Modifier.alpha(0f),
                icon = R.drawable.close,
                contentDescription = "Close"
            )
        }
        Column(verticalArrangement = Arrangement.Center, modifier = Modifier.fillMaxSize()) {
            // weight(1f) lets the field's box take all the height the button leaves, centring the
            // field above it.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Shows the state's code rather than the local one, so the field's text changes
                // only when the view model's state carries the new value.
                TextField(value = st.smsCode ?: "",
                    onValueChange = { value ->
                        code = value
                        vm.dispatch(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent(value))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = AppTheme.typography.title.copy(
                        color = AppTheme.colors.textPrimary,
                        fontSize = 32.sp
                    ),
                    label = {
                        Column {
                            Text(text = stringResource(R.string.Common_Enter_Code))
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = AppTheme.colors.textPrimary,
                        unfocusedTextColor = AppTheme.colors.textPrimary,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = CursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ))
            }
            // Enabled only when the local code has a non-whitespace character and no request is
            // loading, so a blank or whitespace-only entry keeps it disabled.
            Button(
                onClick = { vm.dispatch(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(code)) },
                modifier = Modifier.fillMaxWidth().padding(8.dp).imePadding(),
                enabled = !code.isBlank() && !st.loading,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent)
            ) {
                // While loading, a small spinner replaces the label, and the button is disabled
                // then, so it cannot submit again.
                if (st.loading)
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 1.dp
                    )
                else
                    Text(text = stringResource(R.string.Common_Continue))
            }
        }
    }
}
