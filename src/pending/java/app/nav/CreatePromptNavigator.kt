/*
 * Serializes the clip id and create task into a CreatePromptForm JSON string. It then opens the
 * create navigation graph with that string.
 */
package app.nav

import androidx.navigation.NavHostController
import app.audio.create.CreateTask
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.navigation.NavDestination
import identifiers.Id
import kotlinx.serialization.json.Json

class CreatePromptNavigator(
    private val navController: NavHostController
) : (Id<ClipTag>, CreateTask) -> Unit {
    override fun invoke(clipId: Id<ClipTag>, task: CreateTask) {
        // The form goes into the destination as a single string. The receiving screen has to
        // decode it with the same serializer.
        val form = Json.encodeToString(
            CreatePromptForm.serializer(),
            CreatePromptForm(
                clipId = clipId.value,
                createTask = task
            )
        )
        // The encoded form is the destination's only argument.
        navController.navigate(
            NavDestination.Create.CreateNavGraphDestination(form)
        )
    }
}
