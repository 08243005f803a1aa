package hookscamera

import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraEffect
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraEvent
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraState

/**
 * The camera step of making a video hook. Its state, events and effects carry nothing yet, so
 * every event leaves the state as it is.
 */
class HooksCreateCameraViewModel(
    initialState: HooksCreateCameraState,
    processorFactory: StoreFactory,
) : BaseViewModel<HooksCreateCameraState, HooksCreateCameraEvent, HooksCreateCameraEffect>(initialState, processorFactory) {
    override suspend fun process(
        currentState: HooksCreateCameraState,
        event: HooksCreateCameraEvent,
        emitEffect: suspend (HooksCreateCameraEffect) -> Unit,
    ): HooksCreateCameraState = currentState
}
