/*
 * Renders the snackbar shown by the shell as a fixed-height, rounded, clickable banner. A cropped
 * background image fills the clipped area, and a padded, centered text box sits on top of it.
 * Clicks go to an AlertBannerClick built from the view model, the nav controller and the same
 * SnackbarHostState that displays this banner, so the click handler can act on that snackbar host.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.search.AlertBannerClick

/**
 * Snackbar content that displays the alert banner in the main nav shell.
 */
class AlertBanner(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val state: State<UiState>
) {
    @Composable
    operator fun invoke(it: SnackbarData) {
        // The clip comes before clickable in the chain, so the click ripple is drawn inside the
        // 16dp rounded corners.
        val clippedModifier = Modifier.height(60.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
        // Keyed on the view model and controller only, so the handler is kept across
        // recompositions and rebuilt only when one of them changes; the snackbar host state is not
        // a key.
        val onClick = remember(viewModel, navController) {
            AlertBannerClick(viewModel, navController, snackbarHostState)
        }
        Box(modifier = clippedModifier.clickable(onClick = onClick)) {
            Image(
                painterResource(2131231594),
                contentDescription = "Alert",
                modifier = Modifier.background(AppTheme.colors.backgroundPrimary).fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The inner box is inset 4dp inside the image and clipped with the same corner radius,
            // so its corners follow the outer shape.
            Box(
                modifier = Modifier.padding(4.dp).fillMaxSize().clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Reads the current UI state
                state.value
                Text(
                    text = "",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
