/*
 * Renders AppTheme in a Robolectric activity and records the values its content reads from the
 * theme's composition locals and MaterialTheme. The checks then show that each ThemeMode picks its
 * own variant, extended colors and color scheme, and that the typography holds the expected sizes.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.core2.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    /**
     * Collects, in order: the variant, the extended colors, the color scheme, and the value read
     * through LocalAppShapes, which the test casts to AppTypography.
     */
    private fun seenUnder(mode: ThemeMode): List<Any> {
        val seen = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(mode) {
                seen += AppTheme.LocalThemeVariant.current
                seen += AppTheme.LocalExtendedColors.current
                seen += MaterialTheme.colorScheme
                seen += AppTheme.LocalAppShapes.current
                // Drawing text in a theme style makes the typography's fonts load inside the
                // theme.
                Text("text in the theme fonts", style = MaterialTheme.typography.bodyLarge)
            }
        }
        // Runs the pending composition so that seen is filled before it is returned.
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun themeModePicksTheLightOrTheDarkSet() {
        val dark = seenUnder(ThemeMode.DARK)
        // take(3) compares the first three values by equality; the light checks below use
        // assertSame to require the very same instances.
        assertEquals(listOf(ThemeVariant.Dark, AppTheme.darkExtendedColors, AppTheme.darkColorScheme), dark.take(3))
        val light = seenUnder(ThemeMode.LIGHT)
        assertEquals(ThemeVariant.Light, light[0])
        assertSame(AppTheme.lightExtendedColors, light[1])
        assertSame(AppTheme.lightColorScheme, light[2])
        // The app typography: 40sp on 48sp headline; the style card title has no line height.
        val typography = dark[3] as AppTypography
        assertEquals(40.sp, typography.largeHeadline.fontSize)
        assertEquals(48.sp, typography.largeHeadline.lineHeight)
        assertEquals(TextUnit.Unspecified, typography.styleCardTitle.lineHeight)
    }
}
