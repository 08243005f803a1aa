/*
 * A suspend block that hands a RefreshSongsBlock for its view model to a helper and then returns.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import kotlinx.coroutines.CoroutineScope

class SongsRefreshCoroutine(val viewModel: WorkspacesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mf.D_2.k(RefreshSongsBlock(viewModel))
    }
}
