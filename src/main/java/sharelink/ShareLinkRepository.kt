package sharelink

import app.feed.FeedEntry
import app.feed.toFeedEntry
import app.hooks.LocalHookData
import app.share.ShareTarget
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.common_networking.remote.entities.RemoteShareLinkBody
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import identifiers.Id
import ui.model2.Url

/**
 * Makes the links the app shares for songs and hooks.
 */
class ShareLinkRepository(private val shareLinkService: ShareLinkService) {
    /**
     * A link to the content with this id and type ("song", "hook"), for the given share platform.
     */
    suspend fun createShareLink(
        contentId: String,
        contentType: String,
        platform: String,
        feedEntry: FeedEntry?,
    ): Either<CallError, Url?> = shareLinkService.getShareLink(
        RemoteShareLinkBody(
            contentType = contentType,
            contentId = contentId,
            source = "android",
            platform = platform,
            recommendationMetadata = feedEntry?.toRemoteRecommendationMetadata(),
        )
    ).map { Url(it.url) }

    /** A song's share link for [platform]; null when the service gives none. */
    suspend fun getShareLink(clipId: Id, platform: String): Url? =
        createShareLink(clipId.value, "song", platform, null).getOrNull()

    /** A hook's share link for the app [platform] it is shared to. */
    suspend fun shareHook(hook: LocalHookData, platform: ShareTarget): Either<CallError, Url?> =
        createShareLink(hook.hookId, "hook", platform.name, hook.toFeedEntry())
}
