package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The small dot on a tab icon that says something unread waits there. */
@Composable
fun UnreadDot(modifier: Modifier) {
    Box(modifier.size(8.dp).clip(CircleShape).background(AppTheme.colors.sunoPink))
}
