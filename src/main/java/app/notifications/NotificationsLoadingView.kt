package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import loading.LoadingIndicator

/** The spinner shown while notifications load (or before anything has loaded). */
@Composable
fun NotificationsLoadingView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/** Insets the notifications list pads its content with, so its last rows scroll above the system bar. */
@Composable
fun listWindowInsets(): WindowInsets = WindowInsets.navigationBars
