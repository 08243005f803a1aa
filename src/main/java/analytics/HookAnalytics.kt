package analytics

import identifiers.Id
import tracking.ElementSource
import ui.model2.UserHandle

/**
 * Which part of the hooks feed an interaction came from.
 */
enum class HookSource(val value: String) {
    Fullscreen("fullscreen"),
    Carousel("carousel"),
}

/**
 * Analytics metadata of a hook interaction. A null argument leaves its key out; contextType is
 * always there.
 */
fun buildHookParams(
    recommendationItemId: Id? = null,
    elementSource: ElementSource = ElementSource.HooksFeed,
    elementId: String? = null,
    clipId: Id? = null,
    userId: Id? = null,
    creatorHandle: UserHandle? = null,
    profileUserId: Id? = null,
    source: HookSource? = null,
): Map<String, String> = buildMap {
    recommendationItemId?.let { put("recommendationItemId", it.value) }
    put("contextType", elementSource.value)
    elementId?.let { put("contextId", it) }
    clipId?.let { put("clipId", it.value) }
    userId?.let { put("userId", it.value) }
    creatorHandle?.let { put("authorHandle", it.handle) }
    profileUserId?.let { put("profileUserId", it.value) }
    source?.let { put("source", it.value) }
}
