package styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * The theme's background colours, read as AppBackgrounds.current (the song details screen paints
 * its page with [Backgrounds.primary]); they follow the theme in force.
 */
object AppBackgrounds {
    val current: Backgrounds
        @Composable @ReadOnlyComposable get() = Backgrounds(AppTheme.colors.backgroundPrimary)
}

class Backgrounds(val primary: Color)
