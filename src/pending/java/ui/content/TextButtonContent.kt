package ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

/** A composable that contains the text of a text button **/
internal val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131887116),
        color = AppTheme.colors.buttonLabel,
        style = AppTheme.typography.button,
    )
}
