/*
 * Draws the splash backdrop: a Box filled with a top-to-bottom gradient between two fixed dark
 * colors, with the app name centered on it.
 */
package design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.calvazo.android.R

/**
 * The splash screen's background: a dark vertical gradient with the app's name.
 */
@Composable
fun SplashBackground(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the gradient fills whatever size and placement it
    // sets.
    Box(
        modifier = modifier.background(Brush.verticalGradient(listOf(Color(0xFF1B1035), Color(0xFF05030C)))),
        contentAlignment = Alignment.Center,
    ) {
        // White text stands out on the dark gradient, and its style follows the current theme's
        // typography.
        Text(text = stringResource(R.string.app_name), color = Color.White, style = MaterialTheme.typography.headlineMedium)
    }
}
