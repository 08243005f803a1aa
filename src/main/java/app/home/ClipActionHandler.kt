/*
 * Turns a clip id and a create task into navigation to the create screen by passing the id's raw
 * value to MainNavHostContent.navigateToCreate.
 */
package app.home

import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import identifiers.Id

private class ClipActionHandler(
    private val navController: NavHostController,
) : (Id, CreateTask) -> Unit {
    override fun invoke(clipId: Id, createTask: CreateTask) {
        MainNavHostContent.navigateToCreate(navController, clipId.value, createTask)
    }
}
