package app.ui.events

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.theme.AppTheme
import app.ui.compose.getAppVersionName

/**
 * The settings graph's two argument-free screens (the bag's case 7 registers them; their bodies
 * exist nowhere in the first commit): a scratch page and the easter page the version taps open.
 */
object SettingsComposables {
    val scratchScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("Scratch", style = AppTheme.typography.title)
        }
    }

    val easterScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val version = LocalContext.current.getAppVersionName()
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("You found it: V.$version", style = AppTheme.typography.title)
        }
    }
}
