package app.capture

import com.calvazo.android.common_networking.remote.entities.GenerationRequestSchema
import retrofit2.Response

/**
 * The server's answer to an image-to-song generation request.
 */
data class GenerationResultEvent(val response: Response<GenerationRequestSchema>) : CameraEvent
