/*
 * HooksRepository turns calls to HooksService into app models, and each public method makes a
 * single service call and maps its result inside an Arrow Either. Call failures come back as Left.
 * The tab carousel and the lyrics checks go further: they validate each item inside its own either
 * block, and when an item is missing a required field it is reported through logOriginal and then
 * dropped, so one bad item does not fail the whole response. Like, unlike, dislike and report
 * requests all share the metadata that feedMetadata builds. The injected service is the only state
 * the repository holds.
 */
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.RemoteHookReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteRecommendationMetadata
import com.calvazo.android.common_networking.remote.entities.RemoteReportHookBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteFetchHooksLyricsBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteHooksFeedBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteShareHookBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabCarouselBody
import com.calvazo.android.common_networking.remote.entities.hooks.RemoteTabItemType
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsBody
import com.calvazo.android.common_networking.remote.hooks.HooksService
import app.feed.FeedEntry
import app.hooks.toHookItem
import app.hooks.toHooksFeed
import errors.toThrowable
import identifiers.Id
import kotlinx.collections.immutable.toImmutableList
import mappers.SongListMapper
import ui.model2.Url
import kotlinx.collections.immutable.persistentListOf
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no state of its own, so every method depends only on its arguments and the service reply.
 */
class HooksRepository(private val service: HooksService) {
    /**
     * Collapses any call error to Left(Unit), after recording it to Crashlytics, so callers learn
     * only that the call failed. A body whose tabs list is null becomes an empty carousel rather
     * than an error.
     */
    suspend fun getTabCarousel(): Either<Unit, HooksShortcutCarousel> {
        val remoteTabCarouselBody = RemoteTabCarouselBody()
        val response = service.getHooksCarouselContent(remoteTabCarouselBody)
            .flatMap { body ->
                val shortcuts = body.tabs
                    ?.mapNotNull { tabItem ->
                        either {
                            // A null shortcut type raises right away, and that tab is dropped.
                            // Every supported type below needs id, name, imageUrl and description,
                            // and missing any one of them drops only this tab.
                            when (tabItem.shortcutType ?: raise("`shortcut_type` not found")) {
                                RemoteTabItemType.LikedSongs -> {
                                    Liked(
                                        id = Id(tabItem.id ?: raise("`id` not found")),
                                        name = tabItem.name ?: raise("`name` not found"),
                                        imageUrl = Url(tabItem.imageUrl ?: raise("`imageUrl` not found")),
                                        description = tabItem.description ?: raise("`description` not found")
                                    )
                                }
                                RemoteTabItemType.Following -> {
                                    Following(
                                        id = Id(tabItem.id ?: raise("`id` not found")),
                                        name = tabItem.name ?: raise("`name` not found"),
                                        imageUrl = Url(tabItem.imageUrl ?: raise("`imageUrl` not found")),
                                        description = tabItem.description ?: raise("`description` not found")
                                    )
                                }
                                // Playlist tabs also need redirectUrl; a playlist without one is
                                // dropped even if its other fields are present.
                                RemoteTabItemType.Playlist -> {
                                    Playlist2(
                                        id = Id(tabItem.id ?: raise("`id` not found")),
                                        name = tabItem.name ?: raise("`name` not found"),
                                        imageUrl = Url(tabItem.imageUrl ?: raise("`imageUrl` not found")),
                                        description = tabItem.description ?: raise("`description` not found"),
                                        redirectUrl = Url(tabItem.redirectUrl
                                            ?: raise("`redirect_url` is required for type `playlist`"))
                                    )
                                }
                                // These two shortcut types are raised on purpose, so they are
                                // always logged and dropped and never reach the carousel.
                                RemoteTabItemType.ContinueListening -> raise("`shortcut_type`: `continue_listening` is not supported")
                                RemoteTabItemType.MySongs -> raise("`shortcut_type`: `my_songs` is not supported")
                            }
                        }.logOriginal(tabItem)
                            .getOrNull()
                    }
                    ?.toImmutableList()
                    ?: persistentListOf()
                // Still a success when every tab was dropped; the carousel is then simply empty.
                HooksShortcutCarousel(
                    tabs = shortcuts
                ).right()
            }
        // The error detail has to be recorded here, because the when below discards it.
        if (response.isLeft()) {
            // Report the failed request
            FirebaseCrashlytics.getInstance().recordException((response as Either.Left).value.toThrowable())
        }
        return when (response) {
            is Either.Left -> Unit.left()
            is Either.Right -> response.value.right()
        }
    }

    /**
     * Clips that SongListMapper.toSongListData maps to null are left out of the list instead of
     * failing the call.
     */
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
        backendClips.clips.mapNotNull(SongListMapper::toSongListData)
    }

    /**
     * addAll is sent as the start index with a fixed page size of 10. Paging through therefore
     * means passing 0, 10, 20 and so on.
     */
    suspend fun getFeed(addAll: Int): Either<CallError, HooksFeed> {
        return service.getHooksFeed(
            body = RemoteHooksFeedBody(
                startIndex = addAll,
                pageSize = 10,
            ),
        ).map { backendFeed ->
            backendFeed.toHooksFeed()
        }
    }

    /**
     * Returns a map from clip Id to Lyrics, with the error side turned into a String. A null
     * hookLyrics gives an empty map, not a failure.
     */
    suspend fun fetchLyrics(hooks: List<Id>) = service.getHooksLyrics(
        body = RemoteFetchHooksLyricsBody(hooks.map(Id::value))
    ).mapLeft {
        // The throwable's toString carries both the exception class and its message into the Left
        // string.
        it.toThrowable().toString()
    }.flatMap { body ->
        body.hookLyrics?.mapNotNull { (clipId, lines) ->
            either {
                // A raise from any line or word ends the either for this whole clip. For example,
                // one word without endSeconds drops every line of that clip, while the other clips
                // are still kept. section is the only optional field here.
                Lyrics(
                    lines = lines.map { line ->
                        Line(
                            startTime = line.startSeconds?.seconds
                                ?: raise("line startSeconds is required"),
                            endTime = line.endSeconds?.seconds
                                ?: raise("line endSeconds is required"),
                            section = line.section,
                            text = line.text ?: raise("line text is required"),
                            words = line.words?.map { word ->
                                Word(
                                    startTime = word.startSeconds?.seconds
                                        ?: raise("word startSeconds is required"),
                                    endTime = word.endSeconds?.seconds
                                        ?: raise("word endSeconds is required"),
                                    text = word.text ?: raise("word text is required")
                                )
                            }?.toImmutableList()
                                ?: raise("words is required"),
                        )
                    }.toImmutableList()
                )
            }.logOriginal { clipId }
                .getOrNull()
                ?.let { lyrics -> Id(clipId) to lyrics }
        }?.toMap().orEmpty().right()
    }

    /**
     * If the hook cannot be converted by toHookItem, the result is a Right holding an empty feed
     * rather than a Left.
     */
    suspend fun getVideoHook(
        hookId: String
    ) = service.getHook(hookId).map { hook ->
        HooksFeed(
            hooks = listOfNotNull(hook.toHookItem().getOrNull())
        )
    }

    /**
     * The page token is parsed as an integer start index, so a token that is not numeric is sent
     * as null, the same as passing no token. userHandle is always sent as null by this overload.
     */
    suspend fun getUserVideoHooks(
        pageSize: Int?,
        pageToken: String?,
    ) = service.getUserVideoHooksV2(
        pageSize = pageSize,
        userHandle = null,
        startIndex = pageToken?.toIntOrNull(),
    ).map { body ->
        body.toHooksFeed()
    }

    /** One page of the hooks a user made, starting at cursor (the first page for null). */
    suspend fun getUserVideoHooks(
        cursor: String?,
        userHandle: String,
    ) = service.getUserVideoHooksV2(
        userHandle = userHandle,
        startIndex = cursor?.toIntOrNull(),
    ).map { body ->
        body.toHooksFeed()
    }

    /**
     * A reply whose success flag is false or null becomes an UnexpectedCallError, so callers see
     * one error type for transport failures and refused updates alike.
     */
    suspend fun shareHook(
        clipId: Id,
        source: FeedEntry
    ) = service.incrementShareCount(
        hookId = clipId.value,
        body = RemoteShareHookBody(source.toRemoteRecommendationMetadata()),
    ).flatMap {
        if (it.success == true) {
            Unit.right()
        } else {
            UnexpectedCallError(Throwable("Error incrementing hook share count")).left()
        }
    }

    /**
     * like, unlike and notInterested differ only in the action they pass to react.
     */
    suspend fun like(hookId: String) = react(hookId, RemoteHookReactionBody.Action.Like)

    suspend fun unlike(hookId: String) = react(hookId, RemoteHookReactionBody.Action.Unlike)

    /** Tells the recommendations the user doesn't want hooks like this one (a dislike). */
    suspend fun notInterested(hookId: String) = react(hookId, RemoteHookReactionBody.Action.Dislike)

    /**
     * Each reaction carries feedMetadata for the same hookId, so the backend gets the hook both in
     * the path and in the metadata.
     */
    private suspend fun react(hookId: String, action: RemoteHookReactionBody.Action) =
        service.setHookReaction(hookId, RemoteHookReactionBody(action, feedMetadata(hookId)))

    /** Reports a hook (cut from the song [songId]) as inappropriate, with an optional reason. */
    suspend fun reportHook(songId: Id, hookId: String, reason: String?) =
        service.reportHook(hookId, RemoteReportHookBody(reason, feedMetadata(hookId)))

    /**
     * Fills RemoteRecommendationMetadata with the hook id, null and the source "hooks_feed".
     * reportHook uses the same metadata as the reactions.
     */
    private fun feedMetadata(hookId: String) = RemoteRecommendationMetadata(hookId, null, "hooks_feed")

    /**
     * Keys are converted from Id to their raw value before sending, for example {Id(x) to 3}
     * becomes {x to 3}. The counts themselves pass through unchanged.
     */
    suspend fun updatePlayCounts(userFacingPlays: Map<Id, Int>) = service
        .updatePlayCounts(
            body = RemoteUpdatePlayCountsBody(
                hookIdsToTimesListened = userFacingPlays.mapKeys { (key, _) -> key.value },
            ),
        )
        .flatMap { body ->
            if (body.success) {
                Unit.right()
            } else {
                // A false success flag is turned into a Left, so a refused update is not mistaken
                // for a successful one.
                UnexpectedCallError(Throwable("Unable to update play counts")).left()
            }
        }
}

/**
 * Reports why an item was dropped, with the item it came from, and passes the result on.
 */
private fun <A> Either<String, A>.logOriginal(original: Any?): Either<String, A> = onLeft { reason ->
    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("$reason: $original"))
}

/**
 * Calls original at once and passes its value to the overload above. The cast to Any? makes the
 * call resolve to that overload rather than back to this one.
 */
private fun <A> Either<String, A>.logOriginal(original: () -> Any?): Either<String, A> = logOriginal(original() as Any?)
