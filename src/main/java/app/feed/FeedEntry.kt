package app.feed

import app.hooks.LocalHookData
import com.calvazo.android.common_networking.remote.entities.RemoteRecommendationMetadata

/**
 * Where an item the user acts on was served from, sent back with the action as its
 * recommendation metadata.
 */
data class FeedEntry(
    val hookId: String?,
    val recommendationItemId: String?,
    val contextType: String?,
) {
    fun toRemoteRecommendationMetadata() = RemoteRecommendationMetadata(hookId, recommendationItemId, contextType)
}

/**
 * A hook as served by the hooks feed.
 */
fun LocalHookData.toFeedEntry(): FeedEntry = FeedEntry(hookId, recommendationItemId?.value, "hooks_feed")
