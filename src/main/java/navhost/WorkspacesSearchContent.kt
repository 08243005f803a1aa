package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.LibrarySearchRouteContent

/**
 * The logged-in graph's workspaces search (kind 14). The first commit has no screen of its own for
 * it; the songs a workspace lists are the user's own, so it shows the search of the user's songs
 * (the home graph's library search), whose back pops this destination. That screen does not use
 * its song-action callbacks yet, so none are passed.
 */
class WorkspacesSearchContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val search = remember(navController) {
            LibrarySearchRouteContent({}, {}, navController, { _, _ -> }, navController, 0)
        }
        search(scope, entry)
    }
}
