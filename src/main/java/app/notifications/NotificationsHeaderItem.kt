/*
 * Draws the notifications disclaimer as one centered line of secondary text, sized to fill its
 * lazy list item.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.calvazo.android.R

object NotificationsHeaderItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 42.dp),
            contentAlignment = Alignment.Center
        ) {
            // The string, colors and typography are read inside the composable, so they follow the
            // current resources and theme.
            val text = stringResource(R.string.notifications_disclaimer)
            val colors = AppTheme.colors
            val typography = AppTheme.typography

            Text(
                text = text,
                color = colors.textSecondary,
                style = typography.smallBody
            )
        }
    }
}
