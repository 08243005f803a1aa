package app.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Height of the home screen's bottom tab bar. */
private val BottomBarHeight = 80.dp

/**
 * The space at the bottom that the home tab bar covers (the bar and the system navigation bar),
 * for content that scrolls under it.
 */
@Composable
fun bottomBarInsets(): WindowInsets = WindowInsets.navigationBars.add(WindowInsets(bottom = BottomBarHeight))
