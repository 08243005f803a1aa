package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.AppTheme
import app.ui.image.RemoteImage

/**
 * A user's round picture; with no picture (or while it loads) the circle shows the name's initial.
 * The image is an address or an app.image.ImageUrl (what RemoteImage takes).
 */
@Composable
fun UserAvatar(modifier: Modifier = Modifier, imageUrl: Any? = null, name: String? = null, contentDescription: String? = null) {
    // With no picture the circle itself carries the description (the profile tab's label).
    val described = if (imageUrl == null && contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier
    Box(modifier = modifier.clip(CircleShape).background(AppTheme.colors.backgroundTertiary).then(described), contentAlignment = Alignment.Center) {
        name?.firstOrNull()?.let { Text(it.uppercase(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body) }
        if (imageUrl != null) {
            RemoteImage(model = imageUrl, contentDescription = contentDescription, modifier = Modifier.fillMaxSize())
        }
    }
}
