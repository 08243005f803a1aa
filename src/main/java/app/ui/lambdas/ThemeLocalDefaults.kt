package app.ui.lambdas

import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.ThemeVariant

/**
 * Fallback values of AppTheme's composition locals, read only outside AppTheme.ProvideTheme:
 * 1 the light variant, 2 the light extended colours, 3 the component colours, 4 the app typography.
 */
class ThemeLocalDefaults<T>(private val tag: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (tag) {
        1 -> ThemeVariant.Light
        2 -> AppTheme.lightExtendedColors
        3 -> AppTheme.componentColors
        else -> AppTypography()
    } as T
}
