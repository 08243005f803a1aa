/*
 * Performs one camera action picked by kind: 0 saves a JPEG photo, 1 starts or stops a video
 * recording, and any other value launches GenerateFromImage in the view model's scope. Both
 * capture paths name the file from the current time, insert it into MediaStore through the
 * context's content resolver, and receive CameraX callbacks on the main executor. Photo outcomes
 * go to PhotoCaptureSuccess or PhotoCaptureFailure, and video outcomes go to eventChannel and
 * uiState. The controller's activeRecording field is the shared state that makes repeated kind 1
 * calls alternate between starting and stopping.
 */
package app.capture

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * As a () -> Unit it fits anywhere a no-argument callback is expected, and kind is fixed at
 * construction.
 */
class CameraActionTask(
    val controller: CaptureViewModel,
    val context: Context,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                takePicture()
            }
            1 -> {
                recordVideo()
            }
            else -> {
                controller.viewModelScope.launch { GenerateFromImage(controller, context) }
            }
        }
    }

    private fun takePicture() {
        // Without an image capture use case the call returns, and nothing is saved or reported.
        val imageCapture = controller.imageCaptureUseCase ?: return
            
            // Locale.US keeps ASCII digits on any device, and the milliseconds keep two shots
            // taken within one second apart.
            val name = SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis())
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH is set only above Android P, so earlier versions request no
                // subfolder.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Acme Images")
                }
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(
                context.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()

            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // A null savedUri ends the coroutine early, so PhotoCaptureSuccess is
                        // skipped.
                        controller.viewModelScope.launch { PhotoCaptureSuccess(controller, output.savedUri ?: return@launch) }
                    }
                    override fun onError(exc: ImageCaptureException) {
                        controller.viewModelScope.launch { PhotoCaptureFailure(controller, exc) }
                    }
                }
            )
    }

    private fun recordVideo() {
        val videoCapture = controller.videoCaptureUseCase ?: return

            // An existing recording makes this call a stop: the recording is closed and cleared
            // and isRecording drops, and no new recording starts.
            if (controller.activeRecording != null) {
                controller.activeRecording?.close()
                controller.activeRecording = null
                controller.uiState.value = controller.uiState.value.copy(isRecording = false)
                return
            }
            val name = SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis())
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Acme Videos")
                }
            }

            val mediaStoreOutputOptions = MediaStoreOutputOptions.Builder(
                context.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ).setContentValues(contentValues).build()
            
            controller.activeRecording = videoCapture.output
                .prepareRecording(context, mediaStoreOutputOptions)
                .apply {
                    // Audio is added only when RECORD_AUDIO is granted, and otherwise the video
                    // has no sound.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        withAudioEnabled()
                    }
                }
                .start(ContextCompat.getMainExecutor(context)) { recordEvent ->
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                            controller.uiState.value = controller.uiState.value.copy(isRecording = true)
                        }
                        is VideoRecordEvent.Finalize -> {
                            // trySend does not suspend, which suits this main-thread callback.
                            if (recordEvent.error == VideoRecordEvent.Finalize.ERROR_NONE) {
                                controller.eventChannel.trySend(VideoRecorded(recordEvent.outputResults.outputUri))
                            } else {
                                controller.activeRecording?.close()
                                controller.activeRecording = null
                                // The message uses the cause's text, or the numeric error code
                                // when the cause or its message is null.
                                controller.eventChannel.trySend(CameraError("Video capture failed: ${recordEvent.cause?.message ?: recordEvent.error}"))
                                controller.uiState.value = controller.uiState.value.copy(isRecording = false)
                            }
                        }
                    }
                }
    }
}
