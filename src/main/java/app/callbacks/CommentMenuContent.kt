/*
 * Supplies composable lambdas for the comment options menu: two title labels read from string
 * resources and two 24 dp icon slots. Every field delegates to one of the two private helpers
 * below, so a change to a helper restyles each menu entry that uses it.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R

/** Title and icon content for the comment options menu. */
object CommentMenuContent {
    val titleLabelOne: @Composable () -> Unit = { TitleLabel(R.string.comment_options_title) }
    /**
     * The content description is a fixed English string rather than a string resource, so it is
     * not localized.
     */
    val deleteButton: @Composable () -> Unit = { IconButton(R.drawable.trash, contentDescription = "Delete Comment") }
    val titleLabelTwo: @Composable () -> Unit = { TitleLabel(R.string.report_comment_confirmation_title) }
    val reportButton: @Composable () -> Unit = { IconButton(R.drawable.flag, contentDescription = "Report") }
}

@Composable
private fun TitleLabel(resId: Int) {
    val label: String = stringResource(resId)
    // The color is read from the theme at composition, so it follows the active theme.
    val color: Color = AppTheme.colors.textPrimary
    Text(
        text = label,
        color = color,
        style = AppTheme.typography.title,
    )
}

@Composable
private fun IconButton(resId: Int, contentDescription: String) {
    // The fixed 24 dp box centers the icon, so the slot keeps the same size whatever size the
    // drawable has.
    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(resId),
            tint = AppTheme.colors.textPrimary,
            contentDescription = contentDescription,
        )
    }
}
