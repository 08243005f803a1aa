/*
 * Gathers everything held locally about one hook: its media links, engagement counts, the current
 * user's like and follow flags, creator, clip and its time range, and optional rating and lyrics.
 */
package app.hooks

import java.time.LocalDateTime
import kotlin.time.Duration
import app.songlist.Clip
import identifiers.Id
import ui.model2.Url

data class LocalHookData(
    val hookId: String,
    val title: String,
    val caption: String,
    val videoUrl: Url,
    val thumbnailImageUrl: Url?,
    val viewCount: Int,
    val likeCount: Int,
    val commentCount: Int,
    val currentUserLiked: Boolean,
    val currentUserFollowsCreator: Boolean,
    val creator: Creator,
    val createdAt: LocalDateTime?,
    val clip: Clip,
    val recommendationItemId: Id?,
    val humanRating: HumanRating?,
    val lyricDisplayType: LyricDisplayType?,
    val clipTime: ClosedRange<Duration>,
    val lyrics: Lyrics?
)
