/*
 * Draws a title, a message and one button centred on the full screen. Every text defaults to a
 * string resource, so a caller can pass only the action.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calvazo.android.R

/**
 * Full-screen message with one action button.
 */
@Composable
fun ErrorScreen(
    action: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.error_screen_title),
    message: String = stringResource(R.string.error_screen_message),
    actionText: String = stringResource(R.string.error_screen_action),
) {
    // The padding comes after fillMaxSize, so the 24 dp is an inset inside the full screen.
    // spacedBy with CenterVertically puts 16 dp between the children and centres the whole group
    // vertically.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(text = message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // The action runs on every tap; the button stays enabled after the first one.
        Button(onClick = action) {
            Text(text = actionText)
        }
    }
}
