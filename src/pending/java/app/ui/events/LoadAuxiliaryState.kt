/*
 * Loads the last prompt through the view model as a single invokable step.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class LoadAuxiliaryState(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke() {
        viewModel.run { loadLastPrompt() }
    }
}
