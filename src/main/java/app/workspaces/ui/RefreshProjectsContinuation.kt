/*
 * Suspending extension that just calls refreshProjects on the receiver.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel

suspend fun WorkspacesViewModel.RefreshProjectsContinuation() {
    refreshProjects()
}
