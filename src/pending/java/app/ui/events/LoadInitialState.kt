/*
 * Loads user preferences through the view model's loadUserPreferences as a single invokable step.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class LoadInitialState(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke() {
        viewModel.run { loadUserPreferences() }
    }
}
