package backend

import com.calvazo.android.common_networking.remote.common.CaptionMentionsSchema
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.common.RemoteClipMetadata
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.ClipCommentSchema
import com.calvazo.android.common_networking.remote.entities.CommentReplySchema
import com.calvazo.android.common_networking.remote.entities.GenControlSlidersSpec
import com.calvazo.android.common_networking.remote.entities.GenMetadataSchema
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.HookCommentSchema
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.common_networking.remote.entities.PlaylistClipSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.ProfileStatsSchema
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.entities.UserReaction
import com.calvazo.android.common_networking.remote.entities.hooks.GeneratedClipSchema
import com.calvazo.android.common_networking.remote.entities.hooks.VideoHookSchema
import com.calvazo.android.common_networking.remote.session.Model
import com.calvazo.android.common_networking.remote.session.User
import java.time.Instant

class User0(val id: String, var handle: String, var displayName: String, var bio: String = "", var avatar: String? = null)

class Clip0(
    val id: String, val owner: User0, var title: String, var lyrics: String, var tags: String,
    val createdAt: Long, var isPublic: Boolean = false, var trashed: Boolean = false,
    var reaction: String? = null, var playCount: Int = 0, var likes: Int = 0, var caption: String? = null,
    var mentions: List<MentionSchema>? = null, var allowComments: Boolean = true, var imageUrl: String? = null,
    val task: String? = null, var flagged: Boolean = false,
    // What the generation asked for beyond the prompt: styles to keep out, the sliders' values, the photos,
    // the song a cover or extension was made from, instrumental only.
    var negativeTags: String? = null, var sliders: GenControlSlidersSpec? = null, var images: List<String>? = null, var source: String? = null, var instrumental: Boolean = false,
)

class Playlist0(val id: String, val owner: User0, var name: String, var description: String = "", var isPublic: Boolean = false,
                val clipIds: MutableList<String> = mutableListOf(), var trashed: Boolean = false, var plays: Int = 0)

class Comment0(val id: String, val targetId: String, val user: User0, val content: String, val parentId: String?,
               val mentions: List<MentionSchema>?, val at: Double?, val createdAt: Long, var likes: Int = 0, var reaction: String? = null)

class Hook0(val id: String, val clip: Clip0, var likes: Int = 0, var liked: Boolean = false, var views: Int = 0, var shares: Int = 0, val caption: String = "")

/** Everything the stand-in knows; one per start(). Clips become complete [completeAfterMs] after creation. */
class BackendState(val baseUrl: String = "http://127.0.0.1/") {
    var completeAfterMs = 1500L
    private var seq = 0
    /**
     * One counter is shared by every prefix, so ids are unique within a run and come out the same
     * in each run. Seeding makes clip-1, hook-2, clip-3, hook-4 and notif-5, so the next id of any
     * prefix ends in 6.
     */
    fun id(prefix: String) = "$prefix-${++seq}"

    val me = User0("user-me", "me", "Me")
    val users = mutableListOf(me, User0("user-ada", "ada", "Ada"), User0("user-lin", "lin", "Lin"))
    val clips = LinkedHashMap<String, Clip0>()
    /** share video asset id -> its clip id */
    val shareAssets = HashMap<String, String>()
    val playlists = LinkedHashMap<String, Playlist0>()
    val comments = mutableListOf<Comment0>()
    val commentReports = mutableListOf<String>() // reported comment ids
    val follows = mutableSetOf<Pair<String, String>>() // follower handle -> followed handle
    val notifications = mutableListOf<Pair<User0, NotificationsInner>>() // recipient -> notification
    val hooks = LinkedHashMap<String, Hook0>()
    val uploads = mutableMapOf<String, String>() // upload id -> status
    val bucket = mutableMapOf<String, ByteArray>() // upload id -> the file the upload bucket received
    val shortcodes = mutableMapOf<String, Pair<String, String>>() // code -> (type, id)
    val lyricsPrompts = mutableMapOf<String, String>() // request id -> prompt
    val phoneCodes = mutableMapOf<String, String>() // sign-in id -> code
    val oauthStrategies = mutableMapOf<String, String?>() // sign-in id -> OAuth provider
    val requests = mutableListOf<String>() // "METHOD path" of each call, in order
    val projects = LinkedHashMap<String, Pair<String, MutableList<String>>>() // id -> (name, clip ids)
    /** The billing info's subscription_platform ("google", "stripe", "apple"); the plan stays free and unpaid. */
    var subscriptionPlatform: String? = null
    /** The billing info's models (none by default: the app then sends the fixed v3.5 key and no v5 controls). */
    var models: List<Model> = emptyList()
    /** The app_version_update answer: a build below forceVersion must update, below warnVersion is asked to
     *  (from the start: -Dbackend.forceVersion=V, -Dbackend.warnVersion=V). */
    var forceVersion = System.getProperty("backend.forceVersion") ?: "0"
    var warnVersion = System.getProperty("backend.warnVersion") ?: "0"

    init {
        // Other users' public songs and hooks, so feeds, search and follows have something to show.
        for (u in users.drop(1)) {
            val c = newClip(u, "${u.displayName}'s song", "[Verse]\nHello from ${u.displayName}\nA song for the feed", "pop", createdAt = now() - 86_400_000)
            c.isPublic = true
            val h = Hook0(id("hook"), c, caption = "A hook from ${u.displayName}'s song, cut from the verse. Tap to read it all: the whole caption follows the first line")
            hooks[h.id] = h
        }
        // Someone already follows the user, so the notifications screen has an entry from the start.
        val lin = users.last()
        follows += lin.handle to me.handle
        notify(me, lin, "follow", lin.id, null)
    }

    fun now() = System.currentTimeMillis()
    fun iso(ms: Long): String = Instant.ofEpochMilli(ms).toString()
    fun user(handle: String) = users.firstOrNull { it.handle == handle } ?: throw HttpFail(404, "no user $handle")
    fun clip(id: String) = clips[id] ?: throw HttpFail(404, "no clip $id")

    fun newClip(owner: User0, title: String, lyrics: String, tags: String, task: String? = null, createdAt: Long = now(), id: String = id("clip")): Clip0 {
        val c = Clip0(id, owner, title, lyrics, tags, createdAt, task = task)
        c.imageUrl = "${baseUrl}media/${c.id}.png"
        clips[c.id] = c
        return c
    }

    /**
     * Completion is read off the wall clock on each call, so no background work is needed. With
     * the default 1500 ms, a clip made at t answers submitted up to t+1499 and complete from
     * t+1500. Only then does audio() give it the placeholder WAV URL. Seeded clips are dated a day
     * back, so they are complete at once.
     */
    fun status(c: Clip0) = if (now() - c.createdAt >= completeAfterMs) "complete" else "submitted"
    fun audio(c: Clip0) = if (status(c) == "complete") "${baseUrl}media/${c.id}.wav" else null

    /** Records a notification for [to] about an action of [from]; nobody is notified of their own actions. */
    fun notify(to: User0, from: User0, type: String, contentId: String?, title: String?, message: String? = null) {
        if (to == from) return
        notifications.add(0, to to NotificationsInner(id("notif"), 0, iso(now()), false, type,
            listOf(MiniProfileSchema(from.handle, from.displayName, from.avatar)), 1, contentId, title, null, message))
    }

    fun notifyOwner(owner: User0, type: String, contentId: String?, title: String?, message: String? = null) =
        notify(owner, me, type, contentId, title, message)

    fun sessionUser(u: User0 = me) = User(u.avatar, u.displayName, null, u.handle, u.id, true, u.bio, u.handle)

    fun remote(c: Clip0) = RemoteClip(
        id = c.id, status = status(c), title = c.title, createdAt = iso(c.createdAt), audioUrl = audio(c),
        imageLargeUrl = c.imageUrl, displayName = c.owner.displayName, userId = c.owner.id, handle = c.owner.handle,
        avatarImageUrl = c.owner.avatar, caption = c.caption, captionMentions = CaptionMentionsSchema(c.mentions),
        isPublic = c.isPublic, modelName = "chirp-v3-5", majorModelVersion = "v3", displayTags = c.tags,
        playCount = c.playCount, commentCount = comments.count { it.targetId == c.id }, upvoteCount = c.likes,
        clipReaction = c.reaction?.let { RemoteClipReaction(c.id, it) },
        clipMetadata = RemoteClipMetadata(prompt = c.lyrics, tags = c.tags, negativeTags = c.negativeTags, task = c.task, type = "gen", duration = 120.0, canRemix = true),
    )

    fun meta(c: Clip0) = GenMetadataSchema(tags = c.tags, prompt = c.lyrics, duration = 120.0, task = c.task, canRemix = true)

    fun ssr(c: Clip0) = GeneratedClipSSRSchema(
        c.id, null, null, null, audio(c), c.imageUrl, c.imageUrl, false, "v3", "chirp-v3-5", meta(c),
        c.reaction?.let { UserReaction(it) }, c.owner.displayName, c.tags, c.owner.handle, true, c.owner.avatar,
        c.owner.id, iso(c.createdAt), follows.contains(me.handle to c.owner.handle), status(c), c.title, c.caption,
        null, c.playCount, c.likes, c.isPublic, comments.count { it.targetId == c.id }, c.allowComments,
    )

    fun result(c: Clip0) = ResultInner(
        id = c.id, videoUrl = null, videoCoverUrl = null, previewUrl = null, audioUrl = audio(c), imageUrl = c.imageUrl,
        imageLargeUrl = c.imageUrl, isVideoPending = false, majorModelVersion = "v3", modelName = "chirp-v3-5",
        metadata = meta(c), isLiked = c.reaction == "L", userId = c.owner.id, displayName = c.owner.displayName,
        displayTags = c.tags, handle = c.owner.handle, isHandleUpdated = true, avatarImageUrl = c.owner.avatar,
        isTrashed = c.trashed, createdAt = iso(c.createdAt), isPublic = c.isPublic, numTotalResults = null, currentPage = null,
        isOwned = c.owner == me, userDisplayName = null, userHandle = null, userAvatarImageUrl = null, externalUserId = null,
        stats = null, status = status(c), title = c.title, playCount = c.playCount, upvoteCount = c.likes,
        commentCount = comments.count { it.targetId == c.id }, caption = c.caption, captionMentions = null, downloadDisabledReason = null,
    )

    fun result(u: User0) = ResultInner(
        id = u.id, videoUrl = null, videoCoverUrl = null, previewUrl = null, audioUrl = null, imageUrl = null, imageLargeUrl = null,
        isVideoPending = null, majorModelVersion = null, modelName = null, metadata = null, isLiked = null, userId = u.id,
        displayName = u.displayName, displayTags = null, handle = u.handle, isHandleUpdated = true, avatarImageUrl = u.avatar,
        isTrashed = null, createdAt = null, isPublic = null, numTotalResults = null, currentPage = null, isOwned = u == me,
        userDisplayName = u.displayName, userHandle = u.handle, userAvatarImageUrl = u.avatar, externalUserId = u.id,
        stats = stats(u), isFollowing = follows.contains(me.handle to u.handle), commentCount = null, caption = null,
        captionMentions = null, downloadDisabledReason = null,
    )

    fun result(p: Playlist0) = ResultInner(
        id = p.id, videoUrl = null, videoCoverUrl = null, previewUrl = null, audioUrl = null, imageUrl = null, imageLargeUrl = null,
        isVideoPending = null, majorModelVersion = null, modelName = null, metadata = null, isLiked = null, userId = p.owner.id,
        displayName = p.owner.displayName, displayTags = null, handle = p.owner.handle, isHandleUpdated = true, avatarImageUrl = null,
        isTrashed = p.trashed, createdAt = null, isPublic = p.isPublic, playlistClips = playlistClips(p), numTotalResults = p.clipIds.size,
        currentPage = 0, isOwned = p.owner == me, userDisplayName = p.owner.displayName, userHandle = p.owner.handle,
        userAvatarImageUrl = null, externalUserId = null, stats = null, name = p.name, description = p.description,
        commentCount = null, caption = null, captionMentions = null, downloadDisabledReason = null,
    )

    fun stats(u: User0) = ProfileStatsSchema(follows.count { it.second == u.handle }, follows.count { it.first == u.handle },
        clips.values.filter { it.owner == u }.sumOf { it.likes }, clips.values.filter { it.owner == u }.sumOf { it.playCount })

    fun playlistClips(p: Playlist0) = p.clipIds.mapNotNull { clips[it] }.mapIndexed { i, c -> PlaylistClipSchema(remote(c), i.toDouble()) }

    fun playlist(p: Playlist0) = PlaylistSchema(p.id, p.name, p.description, p.clipIds.firstNotNullOfOrNull { clips[it]?.imageUrl },
        p.isPublic, p.owner == me, p.owner.handle, p.owner.displayName, p.plays, playlistClips(p), p.clipIds.size, 0)

    /**
     * The liked list is rebuilt on each call from the clips whose reaction is "L", leaving out
     * trashed ones. It is never put in playlists here.
     */
    fun likedPlaylist() = Playlist0("liked", me, "Liked Songs", clipIds = clips.values.filter { it.reaction == "L" && !it.trashed }.map { it.id }.toMutableList())

    fun comment(c: Comment0) = ClipCommentSchema(c.id, c.targetId, c.user.id, c.user.displayName, c.user.handle, c.user.avatar.orEmpty(),
        null, c.content, iso(c.createdAt), c.likes, c.parentId, comments.count { it.parentId == c.id }, null, null, c.at, c.reaction, c.mentions)

    fun hookComment(c: Comment0) = HookCommentSchema(c.id, c.targetId, c.user.id, c.user.displayName, c.user.handle, c.user.avatar.orEmpty(),
        null, c.content, iso(c.createdAt), c.likes, c.parentId, comments.count { it.parentId == c.id }, null, null, c.at, c.reaction, c.mentions)

    fun reply(c: Comment0) = CommentReplySchema(c.id, c.user.id, c.user.displayName, c.user.handle, c.user.avatar.orEmpty(), null,
        c.content, iso(c.createdAt), c.likes, c.parentId, c.reaction, c.mentions)

    fun hook(h: Hook0) = VideoHookSchema(
        id = h.id, title = h.clip.title, caption = h.caption, user = SimpleProfileInfoSchema(h.clip.owner.handle, h.clip.owner.displayName),
        clip = GeneratedClipSchema(h.clip.id, h.clip.title, h.clip.imageUrl, audio(h.clip), h.clip.owner.displayName, h.clip.playCount,
            "v3", "chirp-v3-5", h.clip.reaction == "L", true, h.clip.trashed, iso(h.clip.createdAt), status(h.clip),
            h.clip.owner.handle, h.clip.owner.avatar, h.clip.owner.id, comments.count { it.targetId == h.clip.id }, h.clip.likes, meta(h.clip)),
        startClipTimestamp = 0.0, endClipTimestamp = 15.0, videoStreamingResolutions = null,
        // the hook's video is the placeholder silence, which the feed's players can play here
        renderedVideoUrl = "${baseUrl}media/${h.id}.wav", renderedVideoPreviewUrl = null, renderedVideoS3Id = null, renderedVideoPreviewS3Id = null, thumbnailImageS3Id = null, userId = 0, originalClipId = h.clip.id,
        createdAt = iso(h.clip.createdAt), updatedAt = iso(h.clip.createdAt), thumbnailImageUrl = h.clip.imageUrl, likeCount = h.likes,
        status = "complete", currentUserLiked = h.liked, commentCount = comments.count { it.targetId == h.id },
        currentUserFollowsCreator = follows.contains(me.handle to h.clip.owner.handle), recommendationItemId = null,
        viewCount = h.views, videoDuration = 15.0, humanRating = null,
    )
}
