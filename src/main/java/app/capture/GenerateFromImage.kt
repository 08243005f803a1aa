/*
 * Sends the captured photo off for generation. It reads capturedImageUri, encodes the image to
 * base64 on Dispatchers.IO, and builds image-type generation parameters. Each streamed response is
 * then passed on as a GenerationResultEvent. isGenerating turns true when collection starts and is
 * reset in finally.
 */
package app.capture

import android.content.Context
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import app.capture.CameraError as CameraErrorEvent

suspend fun GenerateFromImage(
    viewModel: CaptureViewModel,
    context: Context,
) {
    val imageUri = viewModel.uiState.value.capturedImageUri
    // With no photo it reports an error and returns before the try, so isGenerating is left
    // untouched.
    if (imageUri == null) {
        viewModel.events.emit(CameraErrorEvent("No image captured"))
        return
    }

    try {
        val base64Image = withContext(Dispatchers.IO) {
            encodeImage(context, imageUri)
        }

        val genParams = GenParamsSpec(
            prompt = "",
            modelVersionName = "chirp-v3-5",
            makeInstrumental = false,
            generationType = GenParamsSpec.GenerationType.IMAGE,
            userUploadedImagesB64 = listOf(base64Image),
        )

        viewModel.generateService.generateApiRunGenerationV2Flow(genParams)
            .onStart {
                viewModel.uiState.value = viewModel.uiState.value.copy(isGenerating = true)
            }
            .collect { response ->
                viewModel.events.emit(GenerationResultEvent(response))
            }
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine instead of being reported as an image
        // failure.
        throw e
    } catch (e: Exception) {
        // This also catches failures from the generation flow, not only from encoding.
        viewModel.events.emit(CameraErrorEvent("Failed to prepare image: ${e.message}"))
    } finally {
        viewModel.uiState.value = viewModel.uiState.value.copy(isGenerating = false)
    }
}
