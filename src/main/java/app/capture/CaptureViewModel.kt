/*
 * Manages the camera side of a capture screen by binding CameraX use cases to a lifecycle.
 * startCamera and bindPreview both wait for the process camera provider on the main executor, then
 * call bindUseCases. bindUseCases clears earlier bindings, binds new still and video use cases,
 * stores them, and marks uiState initialized. If binding fails, the failure goes to
 * CameraStartFailure inside viewModelScope. One-off events reach collectors through events, and
 * eventChannel lets code outside coroutines queue events that an init coroutine forwards in order.
 */
package app.capture

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.generate.GenerateService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel
import app.capture.UiState as CameraUiState

class CaptureViewModel(
    val generateService: GenerateService,
) : ViewModel() {

    /**
     * Every update elsewhere replaces this value through copy, so only the named fields change.
     */
    val uiState = MutableStateFlow(CameraUiState(false, false, false, false, null))

    /**
     * With no replay or buffer, emit suspends until subscribers take the event, and an event
     * emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<CameraEvent>()

    /**
     * Events sent from camera callbacks outside coroutines; each is passed on to events.
     */
    val eventChannel = Channel<CameraEvent>(Channel.UNLIMITED)

    init {
        // Drains the channel for the life of viewModelScope; being unlimited, it never rejects a
        // send for lack of room.
        viewModelScope.launch { for (event in eventChannel) events.emit(event) }
    }

    /**
     * Set only by bindUseCases, so it stays null until the first successful bind.
     */
    var imageCaptureUseCase: ImageCapture? = null
    var videoCaptureUseCase: VideoCapture<Recorder>? = null
    var activeRecording: Recording? = null

    fun startCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // Runs on the main thread once the camera provider is available
        cameraProviderFuture.addListener({
            try {
                // Binds without a preview and keeps the camera facing already stored in uiState;
                // get() throws here if provider setup failed.
                bindUseCases(cameraProviderFuture.get(), lifecycleOwner)
            } catch (e: Exception) {
                viewModelScope.launch { CameraStartFailure(this@CaptureViewModel, e) }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun setTorchEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(torchEnabled = enabled)
    }

    fun bindPreview(
        context: Context,
        previewView: PreviewView,
        useFrontCamera: Boolean,
        lifecycleOwner: LifecycleOwner,
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                // Attaches a fresh Preview to the view's surface; the chosen facing is then saved
                // to uiState by bindUseCases.
                bindUseCases(cameraProviderFuture.get(), lifecycleOwner, Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }, useFrontCamera)
            } catch (e: Exception) {
                viewModelScope.launch { CameraStartFailure(this@CaptureViewModel, e) }
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Creates the still and video use cases and binds them (with the preview, when there is one)
     * to the lifecycle, replacing whatever was bound before.
     */
    private fun bindUseCases(
        cameraProvider: ProcessCameraProvider,
        lifecycleOwner: LifecycleOwner,
        preview: Preview? = null,
        useFrontCamera: Boolean = uiState.value.useFrontCamera,
    ) {
        val imageCapture = ImageCapture.Builder().build()
        val videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
        val selector = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // Clears any earlier preview or capture use cases, so each call leaves only the ones
        // created here bound.
        cameraProvider.unbindAll()
        // listOfNotNull drops a null preview, so startCamera binds two use cases and bindPreview
        // binds three.
        cameraProvider.bindToLifecycle(lifecycleOwner, selector, *listOfNotNull(preview, imageCapture, videoCapture).toTypedArray())
        imageCaptureUseCase = imageCapture
        videoCaptureUseCase = videoCapture
        // Reached only if binding did not throw; on failure the stored use cases and uiState stay
        // as they were.
        uiState.value = uiState.value.copy(cameraInitialized = true, useFrontCamera = useFrontCamera)
    }
}
