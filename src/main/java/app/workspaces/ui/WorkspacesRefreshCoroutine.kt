/*
 * Refresh body: the scope goes unused and, like the load body, it just calls loadProjects(null) on
 * the owner.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import kotlinx.coroutines.CoroutineScope

class WorkspacesRefreshCoroutine(val owner: WorkspacesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadProjects(null)
    }
}
