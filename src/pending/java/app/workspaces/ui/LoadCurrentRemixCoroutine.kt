/*
 * Picks the project shown on the workspaces tab. It starts the project list fetch in the
 * background, reads the saved project metadata and shows that project at once if there is one. It
 * then prefers the server copy, keeps the saved copy if the call fails, and uses the first listed
 * project otherwise. The choice, which may be null, is pushed to state, and the function returns
 * null when there is no project and Unit after its workspace loads.
 */
package app.workspaces.ui

import app.core2.ErrorEmitter
import app.flows.MappedPreferenceFlow
import app.network.loadProject
import project.model.Project
import project.model.ProjectListItem
import app.projects.SavedProject
import projects.LocalProjectMetadata
import app.ui.lambdas.LambdaHandler
import app.ui.lambdas.SwitchLambda
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.ui.screens.home.workspaces.HomeWorkspacesTabVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

suspend fun HomeWorkspacesTabVm.loadCurrentRemix(scope: CoroutineScope): Unit? {
    // The list fetch starts before the preference read so that the two overlap, and it is awaited
    // only when no project has been found.
    val projectsDeferred = scope.async(block = FetchProjectsCoroutine(this, null))
    val preferences = projectPreferences
    // Only the first emission of the preference flow is taken.
    val storedProject = MappedPreferenceFlow(preferences.dataStore.data, preferences, 1)
            .catch(ErrorEmitter(3, null))
            .first()
    // A Left or a null value leaves the metadata null, so no saved project is used.
    val metadata = (storedProject as Either<*, *>).getOrNull() as LocalProjectMetadata?
    val currentProject = if (metadata != null) {
        SavedProject(metadata.id, metadata.name, metadata.subtitle, metadata.count, null)
    } else {
        null
    }
    if (currentProject != null) {
        updateState(LambdaHandler(currentProject, 7))
    }
    // The server copy of the saved project is used unless it is a playlist; a failed load keeps the saved one.
    var project: ProjectListItem? = null
    if (currentProject != null) {
        // Example: if the server copy is a playlist, the result becomes null and the first listed
        // project is used, not the saved copy.
        project = when (val result = projectsRepository.loadProject(currentProject.id)) {
            is Either.Right -> (result.value as Project).takeIf { it.isPlaylist != true }
            is Either.Left -> {
                result.value as CallError
                currentProject
            }
        }
    }
    // Without a project so far, the first project of the list is used.
    if (project == null) {
        project = (projectsDeferred.await() as List<*>).firstOrNull() as ProjectListItem?
    }
    updateState(SwitchLambda(6, this, project))
    if (project == null) return null
    loadWorkspace(project.id, null)
    return Unit
}
