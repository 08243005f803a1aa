/*
 * Hands a MultiCaseStateUpdater built from the project to the view model's reduce, doing nothing
 * when either the project or the view model is null.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import project.model.Project
import app.playlist2.MultiCaseStateUpdater

class SendProjectEffect(
    val project: Project?,
    val eventHandler: CreateTextViewModel?,
) {
    suspend fun invoke(): Unit {
        val project = this.project ?: return
        val eventHandler = this.eventHandler ?: return

        eventHandler.reduce(MultiCaseStateUpdater(project, 5))
    }
}
