/*
 * Draws the banner card from the home view model's UI state on each recomposition: cover
 * thumbnails from newlyGeneratedSongData, a status text, and open, share and close buttons. The
 * constructor fixes the readiness flag, view model, controller and state holder, and the banner
 * host calls invoke with its dismiss callback. Open navigates on the given controller and then
 * calls the view model's showSheet, share goes through one remembered PageActions, and close only
 * runs the dismiss callback.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppTheme
import app.ui.image.RemoteImage
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The generation banner's content (what the first commit's app/home/ListContentComposable.java
 * draws through GenerationBanner.ListContent, written here in Kotlin): the new songs' covers, and
 * actions. Open goes to the player when songs are ready ([hasGeneratedSongs]), otherwise to create,
 * and closes the banner; share shares the new songs (PageActions 4).
 */
class GenerationBannerContent(
    private val hasGeneratedSongs: Boolean,
    private val viewModel: HomeViewModel,
    private val navController: NavHostController,
    private val state: State<UiState>,
) {
    @Composable
    operator fun invoke(onDismiss: () -> Any?) {
        // Clips without an image URL are left out, so the banner may show fewer covers than songs.
        val imageUrls = state.value.newlyGeneratedSongData.mapNotNull { it.imageUrl?.url }
        // The keys are the flag, view model and controller, so a change in any of them builds a
        // new handler; with fewer keys the lambda would keep an old hasGeneratedSongs and open the
        // wrong destination.
        val onOpen = remember(hasGeneratedSongs, viewModel, navController) {
            {
                if (hasGeneratedSongs) {
                    navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination())
                } else {
                    navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
                }
                // This runs after whichever navigate call was taken, so both branches end with
                // showSheet.
                viewModel.showSheet()
            }
        }
        // The handler is remembered per view model, so recomposition reuses one PageActions
        // object.
        val onShare = remember(viewModel) { PageActions(viewModel, 4) }
        Surface(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = AppTheme.colors.backgroundSecondary,
        ) {
            Row(
                Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // At most three thumbnails are drawn: five songs of which one lacks an image give
                // four URLs and three covers, and an empty list draws none.
                imageUrls.take(3).forEach { url ->
                    RemoteImage(url, null, Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)))
                }
                // The weight gives the text the width left over by the thumbnails and buttons,
                // which keeps the buttons at the row's end.
                Text(
                    stringResource(if (hasGeneratedSongs) R.string.generation_banner_ready else R.string.generation_banner_generating),
                    Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                )
                TextButton(onClick = onOpen) { Text(stringResource(R.string.generation_banner_open)) }
                // Share is shown only when hasGeneratedSongs is true, so while songs are
                // generating the row has just open and close.
                if (hasGeneratedSongs) {
                    TextButton(onClick = { onShare() }) { Text(stringResource(R.string.generation_banner_share)) }
                }
                TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.generation_banner_close)) }
            }
        }
    }
}
