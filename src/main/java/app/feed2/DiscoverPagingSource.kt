/*
 * Loads the discover feed page by page for the Paging library and turns each service response into
 * a flat list of section models. load builds a request from the key's current source and calls the
 * service. On success, toItems converts the sections and nextKey computes the following key.
 * Service and mapping failures are reported to Crashlytics and returned as LoadResult.Error.
 * Paging starts on the standard feed, switches to the basic genre feed after a standard page with
 * no sections, and ends when a basic genre page is empty.
 */
package app.feed2

import app.names.DiscoverPlaylistItem
import app.names.DiscoverStyleItem
import app.names.PlaylistListSection
import app.names.PlaylistSection
import app.names.StyleListSection
import app.songlist.SongListData
import app.songlist.SongType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.entities.PostDiscoverRequest
import com.calvazo.android.common_networking.remote.entities.PostDiscoverResponse
import network.RemoteMappers
import util.parseDate
import errors.toThrowable
import app.reaction.Reaction2
import identifiers.Id
import ui.model2.Url
import ui.model2.UserHandle
import java.util.Date
import kotlin.time.Duration.Companion.seconds

class DiscoverPagingSource(
    val discoverService: DiscoverService,
) : PagingSource<DiscoverPagingKey, Any>() {

    /**
     * Returning null makes a refresh call load with a null key, so every refresh restarts at
     * StandardFeed(0) with empty history rather than near the visible position.
     */
    override fun getRefreshKey(state: PagingState<DiscoverPagingKey, Any>): DiscoverPagingKey? = null

    override suspend fun load(key: LoadParams<DiscoverPagingKey>): LoadResult<DiscoverPagingKey, Any> {
        // A null key means the first load, which starts at standard page 0 with no history.
        val state = key.key ?: DiscoverPagingKey(StandardFeed(0), emptyList())

        // Standard pages are windows of five: page 2 asks for startIndex 10 and pageSize 5. Basic
        // genre pages always send startIndex 0 with a section name and rely on the page number
        // alone.
        val req = when(val s = state.currentSource) {
            is StandardFeed -> PostDiscoverRequest(startIndex = s.page * 5, pageSize = 5, page = s.page)
            is BasicGenreFeed -> PostDiscoverRequest(startIndex = 0, pageSize = 5, page = s.page, sectionName = "basic_genre_songs")
            else -> error("unknown feed source $s")
        }

        // The first lambda handles a service error and the second a successful response, so each
        // path yields exactly one LoadResult.
        return discoverService.getFeed(req).fold({ error ->
            val throwable = error.toThrowable()
            FirebaseCrashlytics.getInstance().recordException(throwable)
            LoadResult.Error(throwable)
        }, { response ->
            try {
                val items = toItems(response)
                // The next key is derived from the same response, so an empty page decides whether
                // paging switches source or stops.
                val next = nextKey(state, response)
                // The previous key is the key used for this load, and both item counts are
                // Int.MIN_VALUE, which the Paging library treats as an undefined count.
                LoadResult.Page(items, key.key, next, Int.MIN_VALUE, Int.MIN_VALUE)
            } catch (e: Exception) {
                // Any exception thrown while mapping the response or computing the next key
                // becomes a load error instead of escaping the coroutine.
                FirebaseCrashlytics.getInstance().recordException(e)
                LoadResult.Error(e)
            }
        })
    }

    companion object {
        fun nextKey(currentState: DiscoverPagingKey, it: PostDiscoverResponse): DiscoverPagingKey? {
            // A null sections list counts as empty, the same as a list with no entries.
            val isEmpty = it.sections.isNullOrEmpty()
            return when(val s = currentState.currentSource) {
                is StandardFeed -> {
                    if (isEmpty == true) {
                        // when the standard feed is not good use basic genre
                        val history = currentState.history + s
                        // For example, an empty StandardFeed(3) page gives the key
                        // BasicGenreFeed(0) with StandardFeed(3) appended to the existing history.
                        DiscoverPagingKey(BasicGenreFeed(0), history)
                    } else {
                        // History is carried over unchanged while the source keeps returning
                        // sections.
                        DiscoverPagingKey(StandardFeed(s.page + 1), currentState.history)
                    }
                }
                is BasicGenreFeed -> {
                    if (isEmpty == true) {
                        // A null next key tells the Paging library there are no more pages to
                        // append.
                        null
                    } else {
                        DiscoverPagingKey(BasicGenreFeed(s.page + 1), currentState.history)
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Sections are emitted in response order, with one model per recognised section. A style list
     * is emitted only if it has at least one item. Unrecognised types and empty style lists are
     * collected as (type, title) pairs instead.
     */
    fun toItems(r: PostDiscoverResponse): ArrayList<Any> {
        val result = arrayListOf<Any>()
        val unknownSections = mutableSetOf<Pair<String, String>>()

        r.sections?.forEach { section ->
            when (section.sectionType) {
                "playlist" -> {
                    val songs = section.mediaItemRemoteEntities?.mapNotNull {
                        // Only the codes "L" and "D" map to a reaction. Any other code, or a
                        // missing reaction, leaves the song without one.
                        val reaction = when(it.reaction?.reactionType) {
                            "L" -> Reaction2.LIKE
                            "D" -> Reaction2.DISLIKE
                            else -> null
                        }

                        // Songs without an id are dropped. The audioUrl check below likewise drops
                        // songs without a media URL, because both values are required.
                        if(it.id == null) {
                            null
                        } else {
                            SongListData(
                                id = Id(it.id!!),
                                createdAt = it.createdAt?.parseDate() ?: Date(),
                                status = it.status ?: "",
                                displayImageUrl = it.imageUrl?.let(::Url),
                                mediaUrl = Url(it.audioUrl ?: return@mapNotNull null),
                                videoCoverUrl = it.videoCoverUrl?.let(::Url),
                                previewUrl = it.previewUrl?.let(::Url),
                                artistName = it.displayName ?: "",
                                artistUserId = it.userId?.let(::Id),
                                handle = it.handle?.let(::UserHandle),
                                artistAvatarUrl = it.avatarImageUrl?.let(::Url),
                                title = it.title,
                                tags = it.metadata?.tags,
                                displayTags = it.displayTags,
                                playCount = it.playCount,
                                isPublic = it.isPublic == true,
                                modelName = it.modelName,
                                majorModelVersion = it.majorModelVersion,
                                reaction = reaction,
                                prompt = it.metadata?.prompt,
                                gptPrompt = it.metadata?.gptDescriptionPrompt,
                                commentCount = it.commentCount,
                                upvoteCount = it.upvoteCount,
                                caption = it.caption,
                                captionMentions = CaptionMentionsEntity(
                                    it.captionMentions?.userMentions?.map { RemoteMappers.run { it.toMentionEntity() } }
                                ),
                                downloadDisabledReason = it.downloadDisabledReason,
                                duration = it.metadata?.duration?.seconds,
                                canRemix = it.metadata?.canRemix,
                                isRemix = it.metadata?.isRemix,
                                remixTask = it.metadata?.task,
                                optOutVideoCoverHook = it.metadata?.optOutVideoCoverHook,
                                modelBadge = null,
                                type = try {
                                    // The !! throws on a missing type, and valueOf throws on a
                                    // name that SongType does not define. Both cases are caught
                                    // here and give a null type.
                                    SongType.valueOf(it.metadata?.type!!)
                                } catch(e: Throwable) { null }
                            )
                        }
                    } ?: emptyList()
                    // A playlist section is added even when every song was filtered out, leaving
                    // it with an empty item list.
                    result.add(
                        PlaylistSection(
                            id = section.id ?: "",
                            name = section.title ?: "",
                            link = section.link,
                            items = songs
                        )
                    )
                }

                "style_list" -> {
                    val styleItems = section.mediaItemRemoteEntities?.mapNotNull mmm@{
                        // Style items without a redirect URL are dropped, while other missing
                        // fields fall back to empty strings.
                        val redirectUrl = it.redirectUrl ?: return@mmm null // filter entries that don't have all fields
                        DiscoverStyleItem(
                            id = it.id ?: "",
                            name = it.name ?: "",
                            imageUrl = it.imageUrl ?: "",
                            redirectUrl = redirectUrl
                        )
                    }
                    val styleListSection = StyleListSection(
                        id = section.id ?: "",
                        name = section.title ?: "",
                        link = section.link,
                        items = styleItems ?: emptyList<DiscoverStyleItem>()
                    )
                    // If a style list has no usable items, it is not shown. Its type, with
                    // "_FOR_GENRES" appended, and its title are recorded instead.
                    if (!styleItems.isNullOrEmpty()) {
                        result.add(styleListSection)
                    } else {
                        unknownSections.add("${section.sectionType}_FOR_GENRES" to (section.title ?: "NULL_TITLE"))
                    }
                }

                "playlist_list" -> {
                    // Playlist items without a user handle are dropped through the return in the
                    // UserHandle argument. Missing counts default to 0, and clips without a clip
                    // body are skipped.
                    val playlistItems = section.mediaItemRemoteEntities?.mapNotNull { it ->
                        DiscoverPlaylistItem(
                            id = it.id ?: "",

                            name = it.name ?: "",
                            description = it.description ?: "",
                            imageUrl = it.imageUrl,
                            playlistClips = it?.playlistClips?.mapNotNull { it.clip?.let { clip -> RemoteMappers.run { clip.toSongListData() } } } ?: emptyList<SongListData>(),

                            userDisplayName = it.userDisplayName ?: "",
                            userHandle = UserHandle(it.userHandle ?: return@mapNotNull null), // filter entries that did not have some fields
                            userAvatarImageUrl = it.userAvatarImageUrl?.let(::Url),

                            upvoteCount = it.upvoteCount ?: 0,
                            dislikeCount = it.dislikeCount ?: 0,
                            flagCount = it.flagCount ?: 0,
                            skipCount = it.skipCount ?: 0,
                            playCount = it.playCount ?: 0,
                            songCount = it.songCount ?: 0,
                        )
                    }
                    val playlistListSection = PlaylistListSection(
                        id = section.id ?: "",
                        name = section.title ?: "",
                        link = section.link,
                        items = playlistItems ?: emptyList<DiscoverPlaylistItem>(),
                        styleType = section.styleType
                    )
                    // Unlike a style list, a playlist list is added even when it ends up with no
                    // items.
                    result.add(playlistListSection)
                }
                else -> {
                    // Missing types and titles are stored as the placeholders "NULL_TYPE" and
                    // "NULL_TITLE" so each pair stays non-null.
                    unknownSections.add((section.sectionType ?: "NULL_TYPE") to (section.title ?: "NULL_TITLE"))
                }
            }
        }

        return result
    }
}
