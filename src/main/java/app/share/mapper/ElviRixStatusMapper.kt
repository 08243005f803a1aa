package app.share.mapper

import app.share.RenderingStatus
import app.share.ShareStatus
import com.calvazo.android.common_networking.remote.entities.RemoteElviRixResponse
import render.CompleteState

/**
 * Maps a share asset response to its status. The asset id comes from the response, or from the
 * requested asset when the response leaves it out. Null when neither gives an id, when the
 * response has no status, or when a "complete" asset has no url.
 */
fun parseElviRixStatus(response: RemoteElviRixResponse, assetId: String?): ShareStatus? {
    val id = response.id ?: assetId ?: return null
    val status = response.status ?: return null
    return if (status == "complete") {
        response.url?.let { CompleteState(id, it) }
    } else {
        RenderingStatus(id, status)
    }
}
