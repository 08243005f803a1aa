/*
 * Stacks a label input with minimum and maximum sliders, then an advanced-settings block that
 * animates in and out with visible.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvazo.android.ui.screens.create.text.LabelInput
import com.calvazo.android.ui.screens.create.text.MaximumSlider
import com.calvazo.android.ui.screens.create.text.MinimumSlider

/**
 * The AnimatedVisibilityScope receiver means this can only be called from inside an
 * AnimatedVisibility content block.
 */
@Composable
fun AnimatedVisibilityScope.TextAndSliderContent(  
    label: String,
    onLabelChange: (String) -> Unit,
    minimum: Double,
    onMinimumChange: (Double) -> Unit,
    maximum: Double,
    onMaximumChange: (Double) -> Unit,
    visible: Boolean,
    step: Double?,
    onStepChange: (Double?) -> Unit
){
    Column(modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start){      

        LabelInput(label, { onLabelChange(it) })
        // Each slider receives only its own value and callback, so nothing in this function
        // relates minimum to maximum.
        MinimumSlider(minimum, { onMinimumChange(it) })
        MaximumSlider(maximum, { onMaximumChange(it) })

        AnimatedVisibility(visible = visible) {
            // step may be null. It and its callback go to AdvancedSettings unchanged.
            AdvancedSettings(step, onStepChange)
        }
    }
}
