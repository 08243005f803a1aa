/*
 * Builds a string map of hook context for analytics and returns it as an immutable persistent map.
 * contextType is always added, and each other value only when it is non-null.
 */
package analytics.hooks

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import app.feed.FeedType
import tracking.ElementSource

/**
 * Builds the analytics context map for hook-based interactions.
 */
public fun buildHookParams(
    hookId: String?,
    metadataType: ElementSource = ElementSource.HooksFeed,
    contextId: String? = null,
    clipId: String? = null,
    authorHandle: String? = null,
    profileUserId: String? = null,
    feedType: FeedType? = null
): PersistentMap<String, String> {
    val params = buildMap<String, String> {
        // hookId is stored under recommendationItemId; with only the defaults, the map holds just
        // contextType.
        hookId?.let { put("recommendationItemId", it) }
        put("contextType", metadataType.value)
        contextId?.let { put("contextId", it) }
        clipId?.let { put("clipId", it) }
        authorHandle?.let { put("authorHandle", it) }
        profileUserId?.let { put("profileUserId", it) }
        feedType?.let { put("feed_type", it.value) }
    }

    return params.toPersistentMap()
}
