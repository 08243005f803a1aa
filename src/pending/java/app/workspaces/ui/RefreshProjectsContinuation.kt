package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.OneArgCallback

/**
 * Refresh has no paging check of its own; it hands straight off to refreshProjects.
 */
suspend fun OneArgCallback.RefreshProjectsContinuation() {
    refreshProjects()
}
