/*
 * Draws the prompt settings card: a 48dp header row with a title plus optional clear and validate
 * buttons, the prompt input with suggestions, and a character counter. The card holds no state of
 * its own; it only reads the prompt, validity and limit values it is built with and passes user
 * actions back through the supplied callbacks.
 */
package app.ui.events

import G0.k0_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.H1_2
import common.ToggleIconButton
import common.widthFraction
import components.ClearPromptButton
import components.PromptSuggestions
import follow.FollowListProfiles
import theme.AppTheme

class CreateTextSettingsCard(
    val prompt: String,
    val onValueChange: (String) -> Unit,
    val isPromptValid: Boolean?,
    val showClear: Boolean?,
    val showValidation: Boolean?,
    val onValidateClick: () -> Unit,
    val onClear: () -> Unit,
    val model: FollowListProfiles?,
    val onSuggestionsClick: () -> Unit,
    val limitExceeded: Boolean,
    val maxLength: Int,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(bottom = 8.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .height(48.dp),
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.k,
            ) {
                Text(
                    text = stringResource(2131887129),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.label,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.k,
                ) {
                    // showClear and showValidation are nullable, and only true shows a control, so
                    // null behaves the same as false.
                    if (showClear == true) {
                        // Qualified so the top-level overload is used instead of the RowScope one.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = prompt.isNotEmpty(),
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // Inside an enabled slot the button fades in once the prompt has text
                            // and fades out again whenever prompt becomes empty.
                            ClearPromptButton(onClear)
                        }
                    }
                    if (showValidation == true) {
                        val description = stringResource(2131886421)
                        // Keyed on onValidateClick, so the same wrapper lambda survives
                        // recompositions and is rebuilt only when a different callback instance
                        // arrives.
                        val validateClick = remember(onValidateClick) { { onValidateClick() } }
                        // isPromptValid is tri-state: false sets one of the two flags passed here
                        // and true sets the other, while null leaves both false.
                        ToggleIconButton(
                            null,
                            2131230997,
                            description,
                            false,
                            validateClick,
                            Color.l,
                            true,
                            isPromptValid == false,
                            Color.f,
                            isPromptValid == true,
                            false,
                        )
                    }
                }
            }

            // Remembered for the same reason as validateClick, yet PromptSuggestions below gets
            // the raw onValueChange, so only this call sees a stable lambda.
            val valueChange = remember(onValueChange) { { value: String -> onValueChange(value) } }
            // Receives the current prompt, the remembered change callback and isPromptValid, with
            // a trailing composable that renders PromptSuggestions.
            H1_2.b(
                Modifier.height(180.dp),
                PaddingValues(horizontal = 16.dp),
                k0_2.a(1, 83),
                stringResource(2131887167),
                prompt,
                valueChange,
                isPromptValid,
            ) {
                PromptSuggestions(model, prompt, onValueChange, onSuggestionsClick)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 16.dp),
                horizontalArrangement = Arrangement.b,
            ) {
                // Shows prompt.length against maxLength, for example "120 / 100"; the warning
                // colour follows limitExceeded alone, not a comparison of those two numbers, so
                // the caller's flag decides it.
                Text(
                    text = "${prompt.length} / $maxLength",
                    modifier = Modifier.widthFraction(0.5f),
                    color = if (limitExceeded) AppTheme.colors.warning else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.caption,
                )
            }
        }
    }
}
