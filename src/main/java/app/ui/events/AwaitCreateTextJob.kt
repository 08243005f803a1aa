/*
 * Calls refreshSubscription on the view model's billing repository as a single invokable step.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class AwaitCreateTextJob(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke() {
        viewModel.run { billingRepo.refreshSubscription() }
    }
}
