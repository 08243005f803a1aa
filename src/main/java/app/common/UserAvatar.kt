package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme
import app.ui.image.RemoteImage
import ui.model2.Url

/**
 * A user's round picture; without a picture, [fallbackText]'s first letter on a plain circle
 * (TabIconContent's profile tab passes "" and the tab's label as the description).
 */
@Composable
fun UserAvatar(modifier: Modifier, avatarUrl: Url?, fallbackText: String, contentDescription: String?) {
    Box(modifier.clip(CircleShape).background(AppTheme.colors.backgroundTertiary), contentAlignment = Alignment.Center) {
        if (avatarUrl != null) {
            RemoteImage(avatarUrl.url, contentDescription, Modifier.matchParentSize())
        } else {
            Text(fallbackText.take(1).uppercase(), color = AppTheme.colors.textPrimary)
        }
    }
}
