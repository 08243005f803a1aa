package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.ui.common2.AppUtils
import app.ui.compose3.ContentScaleSpec
import app.search.ActionLambda
import app.ui.graphics.Color2
import app.ui.image.IconComposable
import app.ui.lambdas.ButtonActionState
import app.ui.lambdas.DialogActionState
import app.ui.lambdas.StyledText
import app.ui.resources.ComposeHelpers

/**
 * Snackbar content that displays the alert banner in the main nav shell.
 */
class AlertBanner(
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val snackbarHostState: DialogActionState,
    private val state: State<UiState>
) {
    @Composable
    operator fun invoke(it: ButtonActionState) {
        // The banner is fixed at 60dp tall with 16dp corners, and the click area covers exactly
        // that clipped shape.
        val clippedModifier = AppUtils.clipWithShape(Modifier.height(60.dp).fillMaxWidth(), RoundedCornerShape(16.dp))
        // The click handler is rebuilt only when viewModel or navController change;
        // snackbarHostState is captured from the first build.
        val onClick = remember(viewModel, navController) {
            ActionLambda(21, viewModel, navController, snackbarHostState)
        }
        Box(modifier = clippedModifier.clickable(onClick = onClick)) {
            IconComposable.image(
                ComposeHelpers.painter(2131231594),
                description = "Alert",
                modifier = Modifier.background(Color2.backgroundColor).fillMaxSize(),
                contentScale = ContentScaleSpec.imageScale
            )
            // The inner box is inset 4dp and clipped to the same 16dp shape, so the text area sits
            // inside the image border.
            Box(
                modifier = AppUtils.clipWithShape(Modifier.padding(4.dp).fillMaxSize(), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Reads the current UI state
                state.value
                StyledText.text(
                    text = "",
                    color = Color2.textColor,
                    style = AppTheme.contentColorProvider.current.body
                )
            }
        }
    }
}
