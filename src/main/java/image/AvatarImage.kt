package image

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.AppTheme
import app.ui.image.RemoteImage
import ui.model2.Url

/** A user's round picture; with no [url] (or while it loads) only the background shows. */
@Composable
fun AvatarImage(url: Url?, modifier: Modifier, placeholder: Painter?) {
    RemoteImage(
        model = url?.url,
        contentDescription = null,
        modifier = modifier.background(AppTheme.colors.backgroundTertiary),
        placeholder = placeholder,
        error = placeholder,
    )
}
