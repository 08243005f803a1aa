/*
 * Draws the bottom panel of the text creation screen: an action row over a gradient, then a
 * background-filled footer that grows with the on-screen keyboard. The row swaps between two
 * animated slots depending on whether the form is pristine, then shows the create button. The
 * button's label, enabled state and loading flag all come from the nullable state. A null state
 * counts as pristine, disabled and not loading. Clicking the button calls the view model's
 * onCreateClicked.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.events.StyleDefaultsOne
import button.CreateButton
import com.calvazo.android.R
import app.theme.AppTheme

@Composable
fun CreateTextContent(
    state: CreateTextState?,
    viewModel: CreateTextViewModel,
    modifier: Modifier,
) {
    val colors = AppTheme.shapeProvider.current
    val bgPrimary = colors.backgroundPrimary
    Column(
        modifier = modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The action row fades from transparent into the background color.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0x000E0808), bgPrimary))),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two AnimatedVisibility conditions are exact complements, so only one slot is
            // shown at a time; a null state shows the second one.
            AnimatedVisibility(
                visible = state != null && !state.isFormPristine,
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally(),
            ) {
                CreateTextVisibilityContent(viewModel = viewModel)
            }
            AnimatedVisibility(
                visible = state == null || state.isFormPristine,
                enter = expandHorizontally(),
                exit = shrinkHorizontally(),
            ) {
                // An empty click handler is passed, so tapping this slot triggers nothing here.
                StyleDefaultsOne.defaultStyle(onClick = {})
            }
            val buttonLabel = if (state?.isRemix == true) {
                stringResource(R.string.sub_create_remix)
            } else {
                stringResource(R.string.sub_create)
            }
            // A null state and a false flag both give disabled: with state null,
            // state?.isBottomButtonEnabled is null, which is not true, so buttonDisabled is true.
            val buttonDisabled = !(state?.isBottomButtonEnabled == true)
            val buttonLoading = state?.isCreateSubmitLoading ?: false
            // Weight 1f lets the button take whatever row width remains after the visible slot and
            // the trailing 16 dp spacer.
            CreateButton(
                { viewModel.onCreateClicked() },
                Modifier.weight(1f),
                buttonLabel,
                isDisabled = buttonDisabled,
                isLoading = buttonLoading,
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgPrimary),
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Matches the keyboard's bottom inset, so the footer background fills the area under
            // the keyboard and keeps the action row above it; with the keyboard hidden the inset
            // is zero and only the 8 dp spacer remains.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }
    }
}
