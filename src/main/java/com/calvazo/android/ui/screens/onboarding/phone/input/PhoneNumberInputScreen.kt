/*
 * Renders the phone-number step of onboarding. It has a top bar with a back button and title, a
 * country selector showing the chosen flag and dial code, a phone-keyboard text field and a
 * continue button. UI state comes from the view model's state flow, and edits, country choices and
 * the submit event go back to it. When there is no view model, every value falls back to empty
 * text. A one-time effect collector hands only the successful-submission effect to the caller,
 * while the country sheet relies on a shared sheet state and a local visibility flag that change
 * together.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R
import app.ui.components.AppIconButton
import kotlinx.coroutines.launch
import app.theme.CursorColor
import app.theme.AppTheme
import picker.CountryPickerBottomSheet

/**
 * The view model is nullable, so without one every state read falls back to an empty string and
 * the continue button stays disabled because state is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumberInputScreen(
    viewModel: LoginPhoneNumberViewModel?,
    onPhoneNumberEntered: (LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully) -> Unit,
    onBackPressed: () -> Unit
) {
    // Lifecycle-aware collection pauses while the lifecycle is below started, and the value is
    // null when there is no view model.
    val state = viewModel?.state?.collectAsStateWithLifecycle()?.value
    // Local copy of the typed number, used only to enable the button and build the submit event.
    // The field itself displays the view model's phoneNumber, so the two match only while the view
    // model stores each edit it receives.
    var phoneNumber by remember { mutableStateOf("") }
    // skipPartiallyExpanded makes show() open straight to full height, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Decides whether the sheet is composed at all. It is set before show() is launched and
    // cleared only after hide() finishes, so the sheet can animate out before leaving composition.
    var showCountryPicker by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Effects other than a successful submission, such as request errors, are
    // ignored here.
    LaunchedEffect(Unit) {
        viewModel?.effects?.collect { effect ->
            when (effect) {
                is LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully ->
                    onPhoneNumberEntered(effect)
                else -> {}
            }
        }
    }

    // imePadding shrinks the column while the keyboard is open, keeping the continue button above
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(AppTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The status and navigation bar paddings keep the top bar clear of the system bars.
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .statusBarsPadding()
                .fillMaxWidth()
                .height(64.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIconButton(
                icon = 2131230844,
                contentDescription = stringResource(2131886169),
                onClick = { onBackPressed() }
            )
            Text(
                text = stringResource(2131886951),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary
            )
            // Invisible icon balances the back button so the title stays centred
            AppIconButton(
                modifier = Modifier.alpha(0f),
                icon = 2131230931,
                contentDescription = stringResource(2131886275)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // weight(1f) gives this block all height not taken by the button, which centres the
            // input row and pins the button to the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val countryPickerLabel = stringResource(2131886321)
                    // Merging descendants makes a screen reader announce the label and dial code
                    // as one element, instead of the flag, arrow and code separately.
                    Row(
                        modifier = Modifier
                            .height(60.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .padding(start = 8.dp)
                            .semantics(mergeDescendants = true) {
                                contentDescription =
                                    "$countryPickerLabel ${state?.selectedCountry?.dialCode.orEmpty()}"
                            }
                            .clickable {
                                // The flag is set first so the sheet is composed before show()
                                // runs. show() suspends through its animation, so it needs a
                                // coroutine.
                                showCountryPicker = true
                                coroutineScope.launch { sheetState.show() }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = state?.selectedCountry?.flagEmoji ?: "")
                        Icon(
                            painter = painterResource(2131230928),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp),
                            tint = AppTheme.colors.textPrimary
                        )
                        Text(
                            text = state?.selectedCountry?.dialCode ?: "",
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textPrimary
                        )
                    }

                    // Each keystroke updates the local copy and notifies the view model.
                    // KeyboardType.Phone only chooses the keyboard layout, and no validation
                    // happens in this field.
                    TextField(
                        value = state?.phoneNumber ?: "",
                        onValueChange = { input ->
                            phoneNumber = input
                            viewModel?.onPhoneNumberChanged(input)
                        },
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(60.dp)
                            .fillMaxWidth(),
                        textStyle = AppTheme.typography.body,
                        placeholder = { Text(text = state?.selectedCountry?.dialCode.orEmpty()) },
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
                        )
                    )
                }
            }

            // Sends only the national part the user typed, since the submitter prepends the dial
            // code later. For example, input of only spaces keeps the button disabled even when
            // loading is false.
            Button(
                onClick = {
                    viewModel?.onEvent(
                        LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent(phoneNumber)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .navigationBarsPadding(),
                enabled = phoneNumber.isNotBlank() && state != null && !state.loading,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent)
            ) {
                // A spinner replaces the label while loading, and the disabled state blocks a
                // second tap meanwhile.
                if (state?.loading == true) {
                    CircularProgressIndicator()
                } else {
                    Text(text = stringResource(id = R.string.continue_button_label))
                }
            }
        }
    }

    // The second argument is the dismiss path, the third forwards a chosen country to the view
    // model.
    if (showCountryPicker) {
        CountryPickerBottomSheet(
            null,
            {
                // The flag is cleared only if the sheet really ended hidden, so an interrupted
                // hide leaves the sheet composed.
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showCountryPicker = false
                }
            },
            { country -> viewModel?.onCountrySelected(country) },
            sheetState
        )
    }
}
