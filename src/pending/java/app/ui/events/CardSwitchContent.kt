/*
 * Shows a collapsible header whose checked state, a MutableState owned by the caller, reveals or
 * hides the label and slider settings below it. Toggling the header writes that state directly,
 * which recomposes this function and animates TextAndSliderContent in or out. Every other value
 * and callback is forwarded unchanged.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvazo.android.ui.screens.create.text.CollapsibleHeader

@Composable
fun ColumnScope.CardSwitchContent(
    enabled: Boolean,
    onClick: () -> Unit,
    isChecked: MutableState<Boolean>,
    title: String,
    onTextChange: (String) -> Unit,
    minimum: Double,
    onMinimumChange: (Double) -> Unit,
    maximum: Double,
    onMaximumChange: (Double) -> Unit,
    visible: Boolean,
    step: Double?,
    onStepChange: (Double?) -> Unit
) {
    Column(modifier = Modifier
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
        {
            // onToggle flips the shared state, so the caller sees the new value as well. onClick
            // is a separate callback and does not change that state.
            CollapsibleHeader(
                checked = isChecked.value,
                onToggle = { isChecked.value = !isChecked.value },
                enabled = enabled,
                onClick = { onClick() }
            )

            // the settings are shown only while the header is expanded
            AnimatedVisibility(visible = isChecked.value) {
                // TextAndSliderContent needs the AnimatedVisibilityScope receiver that this
                // content lambda provides, so it can only be called here. Once the state turns
                // false, it leaves the composition after the exit animation.
                TextAndSliderContent(
                    label = title,
                    onLabelChange = onTextChange,
                    minimum = minimum,
                    onMinimumChange = onMinimumChange,
                    maximum = maximum,
                    onMaximumChange = onMaximumChange,
                    visible = visible,
                    step = step,
                    onStepChange = onStepChange
                )
            }
        }
}
