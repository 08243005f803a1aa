package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
    private fun seenUnder(mode: ThemeMode): List<Any> {
        val seen = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(mode) {
                seen += AppTheme.LocalThemeVariant.current
                seen += AppTheme.LocalExtendedColors.current
                seen += MaterialTheme.colorScheme
                Text("text in the theme fonts", style = MaterialTheme.typography.bodyLarge)
            }
        }
        ShadowLooper.idleMainLooper()
        return seen
    }

    @Test
    fun themeModePicksTheLightOrTheDarkSet() {
        assertEquals(listOf(ThemeVariant.Dark, AppTheme.darkExtendedColors, AppTheme.darkColorScheme), seenUnder(ThemeMode.DARK))
        val light = seenUnder(ThemeMode.LIGHT)
        assertEquals(ThemeVariant.Light, light[0])
        assertSame(AppTheme.lightExtendedColors, light[1])
        assertSame(AppTheme.lightColorScheme, light[2])
    }
}
