package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable

/** The insets a screen's scrolling content pads itself by: the navigation bar's. */
@Composable
fun contentWindowInsets(): WindowInsets = WindowInsets.navigationBars
