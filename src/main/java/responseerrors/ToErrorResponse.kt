package responseerrors

import com.calvazo.android.common_networking.extensions.ErrorResponse
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

private val json = Json { ignoreUnknownKeys = true }

/** Decodes an error body ({"detail": ...}); null when it is not that shape. */
fun ResponseBody.toErrorResponse(): ErrorResponse? =
    runCatching { json.decodeFromString<ErrorResponse>(string()) }.getOrNull()
