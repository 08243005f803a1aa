package di

import app.core2.PrefsDataStoreManager
import app.mvi.StoreFactory
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroViewModel
import flow.TopLevelErrorManager
import kotlinx.coroutines.CoroutineScope
import permissions.GetPreconditionStatusUseCase
import preconditions.PreconditionFlow

/**
 * Builds the precondition sheet's controller for an audio source; onComplete runs once every
 * precondition of the flow is met.
 */
class BrateTroControllerFactory(
    private val storeFactory: StoreFactory,
    private val userPrefsDataStoreManager: PrefsDataStoreManager,
    private val topLevelErrorManager: TopLevelErrorManager,
    private val getPreconditionStatusUseCase: GetPreconditionStatusUseCase,
) {
    fun newController(coroutineScope: CoroutineScope, precondition: PreconditionFlow, onComplete: () -> Unit): BrateTroViewModel =
        BrateTroViewModel(coroutineScope, precondition, onComplete, storeFactory, userPrefsDataStoreManager, topLevelErrorManager, getPreconditionStatusUseCase)
}
