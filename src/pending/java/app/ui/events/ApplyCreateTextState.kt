/*
 * Submits the given create-text state through the view model's submitGeneration as a single
 * invokable step.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class ApplyCreateTextState(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(state: CreateTextState) {
        viewModel.run { submitGeneration(state) }
    }
}
