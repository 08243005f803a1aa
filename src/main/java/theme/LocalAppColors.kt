package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppTheme
import app.theme.ThemeColorSet

/**
 * The theme's colours as a composition local reads them (`LocalAppColors.current`); the theme
 * provides them through AppTheme.colors.
 */
object LocalAppColors {
    val current: ThemeColorSet
        @Composable @ReadOnlyComposable get() = AppTheme.colors
}
