package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The song generation banner at the bottom of the signed-in shell (MainNavHostContent): shown
 * with [enter] while [visible], hidden with [exit]. [onDismiss] is what closing the banner does;
 * the content's close action calls it.
 */
@Composable
fun BannerSheet(
    visible: Boolean,
    onDismiss: () -> Any?,
    enter: EnterTransition,
    exit: ExitTransition,
    content: GenerationBannerContent,
) {
    Box(Modifier.fillMaxSize().navigationBarsPadding(), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(visible = visible, enter = enter, exit = exit) {
            content(onDismiss)
        }
    }
}
