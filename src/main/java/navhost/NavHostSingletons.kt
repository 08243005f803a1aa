package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraScreen
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Destination bodies of the logged-in graph that capture nothing from it (the first commit's
 * ComposableSingletons of the graph file).
 */
object NavHostSingletons {
    /** Hooks create, after the song select: the camera for the picked song. */
    val hooksCreate: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val destination = entry.toRoute<NavDestination.LoggedInNav.HooksCreateDestination>()
        HooksCreateCameraScreen(destination.songId)
    }
}
