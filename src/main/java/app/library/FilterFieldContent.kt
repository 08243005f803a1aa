package app.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.calvazo.android.R

/** Two variants: filter button content and text field decoration. */
class FilterFieldContent(
    private val label: String,
    private val state: MutableState<String>,
) {

    // Button variant: shows the selected value, or a default text while the value equals the label
    val buttonContent: @Composable RowScope.() -> Unit = {
        val currentState = state.value
        val text = if (currentState == label) stringResource(R.string.select) else currentState
        Text(
            text,
            color = AppTheme.colors.textOnButton,
            fontSize = 15.sp,
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.chevron_down),
            contentDescription = "Filter",
            tint = AppTheme.colors.textOnButton,
        )
    }

    // Text field decoration variant: shows the label as placeholder while the field is empty
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
        val currentState = state.value
        if (currentState.length == 0) {
            // The placeholder is drawn after the inner field, so it appears only while the text is
            // empty and disappears on the first typed character.
            Text(
                label,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
    }
}
