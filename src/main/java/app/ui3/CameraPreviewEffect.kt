package app.ui3

import android.content.Context
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.camera.viewfinder.core.ViewfinderSurfaceSessionScope
import kotlinx.coroutines.awaitCancellation

internal class CameraPreviewEffect(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : suspend (ViewfinderSurfaceSessionScope) -> Unit {
    override suspend fun invoke(surfaceRequest: ViewfinderSurfaceSessionScope) {
        val surface: Surface = surfaceRequest.surface
        // get() blocks the calling thread until the camera provider is ready.
        val cameraProvider = ProcessCameraProvider.getInstance(context).get()
        val preview = Preview.Builder().build()

        // Every surface request from the preview is served with the one surface taken from
        // surfaceRequest; the completion callback is ignored.
        preview.setSurfaceProvider { request ->
            request.provideSurface(surface, ContextCompat.getMainExecutor(context)) { }
        }

        // Binding to the lifecycle owner lets CameraX start and stop the back camera preview with
        // that lifecycle; the preview is unbound when the surface session ends.
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview
        )
        try {
            awaitCancellation()
        } finally {
            cameraProvider.unbind(preview)
        }
    }
}
