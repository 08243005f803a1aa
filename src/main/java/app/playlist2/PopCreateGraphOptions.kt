package app.playlist2

import androidx.navigation.NavOptionsBuilder
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Case 16 of the merged lambda bag app.playlist2.MultiCaseStateUpdater (still pending), moved
 * unchanged: the nav options that replace the create graph entry with the workspaces screen.
 */
class PopCreateGraphOptions(
    @JvmField val captured: Any?,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(state: NavOptionsBuilder) {
        val options = state
        // inclusive = true also pops the Create graph destination itself, not just the screens
        // above it.
        options.popUpTo(captured as NavDestination.Create.CreateNavGraphDestination) {
            inclusive = true
        }
    }
}
