package remix

import app.clip.SongActionsViewModel
import identifiers.Id
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Case 4 of the first commit's ProfileClickLambda bag (remix, pending), moved with its names
 * resolved: the callback the unpublish request answers with its success (the first commit's
 * BlockUserUseCase in ClipActionHandler); analytics.logEvent is AnalyticsManager.trackEvent, and the
 * clip id goes in as the Id's value (the build's Id has no serializer; a value class encodes as it).
 */
class UnpublishResultLogger(
    private val first: SongActionsViewModel,
    private val second: String,
) : (Boolean) -> Unit {
    // Logs an analytics event only; the key depends on whether unpublishing worked.
    override fun invoke(p1: Boolean) {
        val success: Boolean = p1
        val viewModel: SongActionsViewModel = first
        val key: String = if (success) {
            "unpublish_succeeded"
        } else {
            "unpublish_failed"
        }
        // Produces an object with one field, clipId, holding the id wrapped in Id.
        val args = Json.encodeToString(mapOf("clipId" to Id(second).value))
        viewModel.analyticsManager.trackEvent(key, "SongActions", null, null, metadata = args)
    }
}
