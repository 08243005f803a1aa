package app.flow.collect

import app.hooks.Following
import app.hooks.HooksFeed
import app.hooks.HooksShortcutCarousel
import app.hooks.Line
import app.hooks.Liked
import app.hooks.Lyrics
import app.hooks.Playlist2
import app.hooks.Word
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteFetchHooksLyricsBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteHooksFeedBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteShareHookBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabCarouselBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabItemType
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsBody
import com.calvazo.android.common_networking.remote.hooks.HooksService
import identifiers.Id
import kotlinx.collections.immutable.persistentListOf
import kotlin.time.Duration.Companion.seconds

class HooksRepository(private val service: HooksService) {
    suspend fun getTabCarousel(): Either<Unit, HooksShortcutCarousel> {
        val remoteTabCarouselBody = RemoteTabCarouselBody()
        val response = service.getHooksCarouselContent(remoteTabCarouselBody)
            .flatMap { body ->
                val shortcuts = body.tabs
                    ?.mapNotNull { tabItem ->
                        either {
                            // A tab item that fails any check is logged and dropped by mapNotNull,
                            // so one bad item never fails the whole carousel; a null tab list
                            // gives an empty carousel.
                            when (tabItem.shortcutType ?: raise("`shortcut_type` not found")) {
                                RemoteTabItemType.LIKED -> {
                                    Liked(
                                        id = tabItem.id ?: raise("`id` not found"),
                                        title = tabItem.name ?: raise("`name` not found"),
                                        coverUrl = tabItem.imageUrl ?: raise("`imageUrl` not found"),
                                        subtitle = tabItem.description ?: raise("`description` not found")
                                    )
                                }
                                RemoteTabItemType.FOLLOWING -> {
                                    Following(
                                        id = tabItem.id ?: raise("`id` not found"),
                                        title = tabItem.name ?: raise("`name` not found"),
                                        coverUrl = tabItem.imageUrl ?: raise("`imageUrl` not found"),
                                        subtitle = tabItem.description ?: raise("`description` not found")
                                    )
                                }
                                // Playlist is the only type that also requires redirectUrl;
                                // without it the item is dropped.
                                RemoteTabItemType.PLAYLIST -> {
                                    Playlist2(
                                        id = tabItem.id ?: raise("`id` not found"),
                                        title = tabItem.name ?: raise("`name` not found"),
                                        coverUrl = tabItem.imageUrl ?: raise("`imageUrl` not found"),
                                        subtitle = tabItem.description ?: raise("`description` not found"),
                                        redirect = tabItem.redirectUrl
                                            ?: raise("`redirect_url` is required for type `playlist`")
                                    )
                                }
                                // Known but unsupported types are raised like malformed items, so
                                // they are logged and skipped rather than shown.
                                RemoteTabItemType.CONTINUE_LISTENING -> raise("`shortcut_type`: `continue_listening` is not supported")
                                RemoteTabItemType.MY_SONGS -> raise("`shortcut_type`: `my_songs` is not supported")
                            }
                        }.logOriginal(tabItem)
                            .getOrNull()
                    }
                    ?.toImmutableList2()
                    ?: persistentListOf()
                HooksShortcutCarousel(
                    shortcuts = shortcuts
                ).right()
            }
        // Only the failed request is reported here; items skipped inside the mapping do not make
        // the response a Left.
        if (response.isLeft()) {
            // Report the failed request
            z1_2.w().a((response as Either.Left).value.toThrowable())
        }
        // The error detail is discarded after reporting, so callers only learn that loading
        // failed.
        return when (response) {
            is Either.Left -> Unit.left()
            is Either.Right -> response.value.right()
        }
    }

    suspend fun createSuggestedClips(
        link: String,
        startsAt: Boolean?,
        endsAt: Boolean?,
        songStartAt: Int?,
        songEndAt: Int?
    ) = service.getHookCreateSuggestedClips(
        link,
        startsAt,
        endsAt,
        songStartAt,
        songEndAt
    ).map { backendClips ->
        backendClips.clips.map(::toPrivate)
    }

    /**
     * The argument is sent as the page number with a fixed page size of 10, so page 2 asks for
     * items 20 to 29 if numbering starts at 0.
     */
    suspend fun getFeed(addAll: Int): Either<CallError, HooksFeed> {
        return service.getHooksFeed(
            remoteHooksFeedBody = RemoteHooksFeedBody(
                pageNumber = addAll,
                pageSize = 10,
            ),
        ).map { backendFeed ->
            backendFeed.toHooksFeed()
        }
    }

    /**
     * A null hookLyrics map yields an empty map, never a Left, so callers cannot tell "no lyrics"
     * from an empty reply.
     */
    suspend fun fetchLyrics(hooks: List<Id<ClipHOOK, String>>) = service.getHooksLyrics(
        fetchHooksLyricsBody = RemoteFetchHooksLyricsBody(hooks.map(Id<ClipHOOK, String>::value))
    ).mapLeft {
        // Call errors become their throwable's string form, so the Left type here is String rather
        // than CallError.
        it.toThrowable().toString()
    }.flatMap { body ->
        body.hookLyrics?.mapNotNull { (clipId, lines) ->
            either {
                // Any missing field in any line or word raises, which drops the lyrics for that
                // whole clip, not just the bad line; other clips are kept.
                Lyrics(
                    lyrics = lines.map { line ->
                        Line(
                            start = line.startSeconds?.seconds
                                ?: raise("line startSeconds is required"),
                            end = line.endSeconds?.seconds
                                ?: raise("line endSeconds is required"),
                            section = line.section,
                            text = line.text ?: raise("line text is required"),
                            words = line.words?.map { word ->
                                Word(
                                    start = word.startSeconds?.seconds
                                        ?: raise("word startSeconds is required"),
                                    end = word.endSeconds?.seconds
                                        ?: raise("word endSeconds is required"),
                                    text = word.text ?: raise("word text is required")
                                )
                            }?.toImmutableList2()
                                ?: raise("words is required"),
                        )
                    }.toImmutableList2()
                )
            }.logOriginal { clipId }
                .getOrNull()
                ?.let { lyrics -> Id<ClipHOOK, String>(clipId) to lyrics }
        }?.toMap().orEmpty().right()
    }

    /**
     * A hook that fails conversion gives a feed with no items instead of an error.
     */
    suspend fun getVideoHook(
        hookId: String
    ) = service.getHook(hookId).map { hook ->
        HooksFeed(
            items = listOfNotNull(hook.toHookItem().getOrNull())
        )
    }

    suspend fun getUserVideoHooks(
        pageSize: Int?,
        pageToken: String?,
    ) = service.getUserVideoHooksV2(
        pageSize = pageSize,
        filters = null,
        pageToken = pageToken,
    ).map { body ->
        body.toHooksFeed()
    }

    suspend fun shareHook(
        clipId: Id<ClipHOOK, String>,
        source: FeedEntry
    ) = service.incrementShareCount(
        clipId = clipId.value,
        remoteShareHookBody = RemoteShareHookBody(source.rawValue),
    ).flatMap {
        // A null success flag counts as failure, same as false.
        if (it.success == true) {
            Unit.right()
        } else {
            // The failure is wrapped as a CallError so callers handle it like any other network
            // error.
            UnexpectedCallError(Throwable("Error incrementing hook share count")).left()
        }
    }

    /**
     * Keys are unwrapped to their raw string ids; values are passed through unchanged.
     */
    suspend fun updatePlayCounts(userFacingPlays: Map<Id<ClipHOOK, String>, Any>) = service
        .updatePlayCounts(
            remoteUpdatePlayCountsBody = RemoteUpdatePlayCountsBody(
                userFacingPlays = userFacingPlays.mapKeys { (key, _) -> key.value },
            ),
        )
        .flatMap { body ->
            if (body.success) {
                // Only the success flag is checked; the rest of the body is ignored.
                Unit.right()
            } else {
                UnexpectedCallError(Throwable("Unable to update play counts")).left()
            }
        }
}
