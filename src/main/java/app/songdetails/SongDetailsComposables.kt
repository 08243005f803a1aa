package app.songdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.AppTheme

/**
 * Label text of the save button in the song details screen.
 */
@Composable
fun ButtonLabel() {
    Text(
        text = stringResource(R.string.generic_save),
        style = AppTheme.typography.button,
    )
}

/**
 * Decoration box for the song details text fields: a row with a rounded background,
 * holding the inner text field in a weighted, slightly inset row.
 */
@Composable
fun TextFieldDecoration(innerTextField: @Composable () -> Unit) {
    // Padding is applied before the background, so the 8 dp start inset sits outside the rounded
    // fill.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp)
            .background(AppTheme.colors.inputBackground, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight makes the field take the remaining width of the outer row; the extra 4 dp keeps
        // text off the rounded edge.
        Row(
            modifier = Modifier.weight(1f).padding(start = 4.dp),
        ) {
            innerTextField()
        }
    }
}
