/*
 * Draws the notifications title bar: it scrolls with the scroll behavior passed in, and shows a
 * back arrow only when a back action is given.
 */
package notifications

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.calvazo.android.R

/** The notifications screen's title bar; the back button shows only when the screen was pushed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsTopBar(scrollBehavior: TopAppBarScrollBehavior, onBackClick: (() -> Unit)?) {
    TopAppBar(
        title = { Text(stringResource(R.string.notifications_title), style = AppTheme.typography.title) },
        navigationIcon = {
            if (onBackClick != null) {
                // The arrow calls onBackClick directly; what going back means is left to the
                // caller.
                IconButton(onClick = onBackClick) {
                    // The content description gives screen readers a label for the icon-only
                    // button.
                    Icon(painterResource(R.drawable.back_arrow), contentDescription = stringResource(R.string.notifications_back))
                }
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
