package app.capture

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.generate.GenerateService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CaptureViewModel(
    val generateService: GenerateService,
) : ViewModel() {

    /**
     * The four flags start false and no image URI is set until a capture succeeds.
     */
    val uiState = MutableStateFlow(CameraUiState(false, false, false, false, null))

    /**
     * No replay buffer, so emit suspends until collectors take each event, and events sent with no
     * collector are dropped.
     */
    val events = MutableSharedFlow<CameraEvent>()

    var imageCapture: B.F_2? = null
    var videoCapture: S.L_2? = null
    var recording: S.E_2? = null

    fun startCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
    ) {
        val cameraProviderFuture = a.a_2.l(context)
        // Runs on the main thread once the camera provider is available
        cameraProviderFuture.b({
            cameraProviderFuture.get()
        }, I2.b_2.d(context))
    }

    fun setTorchEnabled(enabled: Boolean) {
        // Only the UI state changes here; the torch flag is read elsewhere.
        uiState.value = uiState.value.copy(torchEnabled = enabled)
    }

    fun bindPreview(
        context: Context,
        previewView: c0.i_2,
        useFrontCamera: Boolean,
        lifecycleOwner: LifecycleOwner,
    ) {
        val cameraProviderFuture = a.a_2.l(context)
        cameraProviderFuture.b({
            try {
                cameraProviderFuture.get()
            } catch (e: Exception) {
                // A provider failure arrives in a listener outside any coroutine, so a coroutine
                // is launched in viewModelScope to emit the error.
                viewModelScope.launch { CameraStartFailure(this@CaptureViewModel, e) }
            }
        }, I2.b_2.d(context))
    }
}
