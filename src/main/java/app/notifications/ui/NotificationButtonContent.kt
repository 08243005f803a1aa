/*
 * Supplies the follow-back label drawn in the primary background colour on the button that
 * FollowStateContent fills with the inverted background colour.
 */
package app.notifications.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.calvazo.android.R

val NotificationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.notifications_follow_back),
        color = AppTheme.colors.backgroundPrimary,
        style = AppTheme.typography.smallPlayerTitle
    )
}
