/*
 * Serves the app's API from in-memory state, and imitates Clerk's sign-in endpoints in a much
 * simpler form than Clerk: a phone code is logged rather than sent, every completed sign-in gets
 * the same session id, and session tokens are fixed strings rather than signed JWTs.
 */
package backend

import com.calvazo.android.common_networking.remote.clerk.ClerkSignIn
import com.calvazo.android.common_networking.remote.clerk.ClerkError
import com.calvazo.android.common_networking.remote.clerk.ClientResponseEntity
import com.calvazo.android.common_networking.remote.clerk.PostAttemptFirstFactorPhoneSignInResponse
import com.calvazo.android.common_networking.remote.clerk.PostAttemptVerifyPhoneSignUpResponse
import com.calvazo.android.common_networking.remote.clerk.PostSessionTokenResponseEntity
import com.calvazo.android.common_networking.remote.clerk.SignInResponseEntity
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import com.calvazo.android.common_networking.remote.entities.*
import com.calvazo.android.common_networking.remote.entities.hooks.*
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsBody
import com.calvazo.android.common_networking.remote.entities.hooks.watched.RemoteUpdatePlayCountsResponse
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity
import com.calvazo.android.common_networking.remote.gen.PromptImageResponse
import com.calvazo.android.common_networking.remote.playlist.PostUpdatePlaylistTitle
import com.calvazo.android.common_networking.remote.profiles.EditProfileData
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import com.calvazo.android.common_networking.remote.profiles.FollowStatusResponse
import com.calvazo.android.common_networking.remote.profiles.ProfilePlaylistsResponse
import com.calvazo.android.common_networking.remote.profiles.GetArtistProfileResponseEntity
import com.calvazo.android.common_networking.remote.profiles.GetProfileFollowResponse
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesResponse
import com.calvazo.android.common_networking.remote.session.Model
import com.calvazo.android.common_networking.remote.session.Roles
import com.calvazo.android.common_networking.remote.session.SessionConfigurationResponse
import com.calvazo.android.common_networking.remote.session.StatsigCustomProperties
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** How many profiles one page of a followers/following list holds. */
const val FOLLOW_PAGE_SIZE = 20

/** The endpoints, each a method, a path pattern (groups are the path parameters) and a handler. */
object Routes {
    private class Route(val method: String, val pattern: Regex, val handler: BackendState.(Req) -> String)

    private val routes = mutableListOf<Route>()
    private fun on(method: String, path: String, handler: BackendState.(Req) -> String) {
        routes += Route(method, Regex(path.replace("{}", "([^/]+)")), handler)
    }
    private inline fun <reified T> out(v: T): String = BackendServer.json.encodeToString(v)
    private val ok = out(EMPTY)

    fun dispatch(s: BackendState, r: Req): Pair<Int, String> {
        for (route in routes) {
            if (route.method != r.method) continue
            val m = route.pattern.matchEntire(r.path) ?: continue
            r.groups = m.groupValues.drop(1)
            return 200 to route.handler(s, r)
        }
        return 404 to """{"detail":"no route ${r.method} ${r.path}"}"""
    }

    private fun BackendState.feed(list: List<com.calvazo.android.common_networking.remote.common.RemoteClip>, page: Int) =
        GetFeedV2ResponseEntity(list.drop(page * 20).take(20), page, list.size)

    private fun BackendState.myClips() = clips.values.filter { it.owner == me && !it.trashed }.sortedByDescending { it.createdAt }

    private fun BackendState.generate(count: Int, title: String?, lyrics: String, tags: String?, task: String?) =
        (1..count).map { newClip(me, title?.takeIf { t -> t.isNotBlank() } ?: "Untitled", lyrics, tags.orEmpty(), task) }

    private fun BackendState.lyricWords(c: Clip0): List<LyricChunk> {
        // As the aligner sends them: each word carries the space or line break after it, a section tag is a word of its own
        val words = Regex("""\S+\s*""").findAll(c.lyrics.trim()).map { it.value }.toList()
        return words.mapIndexed { i, w -> LyricChunk(w, true, i * 0.5, i * 0.5 + 0.5, 1.0) }
    }

    private fun BackendState.react(c: Clip0, reaction: String?) {
        if (c.reaction == "L") c.likes--
        c.reaction = reaction
        if (reaction == "L") { c.likes++; notifyOwner(c.owner, "clip_like", c.id, c.title) }
    }

    private fun BackendState.follow(handle: String, unfollow: Boolean) {
        val u = user(handle)
        if (unfollow) follows.remove(me.handle to handle) else if (follows.add(me.handle to handle)) notifyOwner(u, "follow", u.id, null)
    }

    private fun BackendState.postComment(targetId: String, owner: User0, title: String, b: RemoteCommentPostBody): String {
        val c = Comment0(id("comment"), targetId, me, b.content, b.parentId, b.userMentions, b.trackTimestamp, now())
        comments += c
        // the app's notification types: clip_comment / comment_reply / comment_mention, hook_* on a hook
        val kind = if (targetId in hooks) "hook_" else ""
        notifyOwner(owner, kind + if (b.parentId == null) (if (kind.isEmpty()) "clip_comment" else "comment") else "comment_reply", targetId, title, b.content)
        b.userMentions?.forEach { m -> users.firstOrNull { it.handle == m.handle }?.let { notifyOwner(it, kind + "comment_mention", targetId, title, b.content) } }
        return if (targetId in hooks) out(hookComment(c)) else out(comment(c))
    }

    private fun BackendState.commentPage(targetId: String) = comments.filter { it.targetId == targetId && it.parentId == null }
        .let { if (targetId in hooks) out(HookCommentsSchema(null, it.map { c -> hookComment(c) }, true, null, it.size))
               else out(ClipCommentsSchema(null, it.map { c -> comment(c) }, true, null, it.size)) }

    private fun BackendState.reactComment(id: String, reaction: String): String {
        val c = comments.first { it.id == id }
        if (c.reaction == "LIKE") c.likes--
        c.reaction = reaction.uppercase().takeIf { it == "LIKE" }
        if (c.reaction == "LIKE") c.likes++
        return out(CommentReactionSchema(c.likes, c.reaction))
    }

    private fun signIn(id: String, status: String, session: String? = null) = ClerkSignIn(id, status, session,
        ClerkSignIn.Verification(status = if (session == null) "unverified" else "verified", strategy = "phone_code"))

    private fun BackendState.phoneStart(phone: String?): String {
        val sid = id("sign")
        // The code is worked out from the phone number's hash, so the same number always gets the
        // same six digits, and it is only written to the log. Clerk instead sends a fresh one-time
        // code to the phone by SMS.
        val code = (100000 + (phone.hashCode() and 0x7fffffff) % 900000).toString()
        phoneCodes[sid] = code
        BackendServer.log("verification code for $phone: $code")
        return out(SignInResponseEntity(signIn(sid, "needs_first_factor")))
    }

    private fun BackendState.phoneVerify(id: String, code: String?): ClerkSignIn {
        if (phoneCodes[id] != code) throw HttpFail(422, "form_code_incorrect")
        // Every completed phone sign-in or sign-up gets the session id "sess-1" in this stub.
        // Clerk issues a new session id for each sign-in.
        return signIn(id, "complete", "sess-1")
    }

    init {
        // --- session, app version, billing, captcha
        on("GET", "/api/session/") { out(SessionConfigurationResponse(sessionUser(), Roles(false), StatsigCustomProperties())) }
        on("POST", "/api/app_version_update/") { out(AppVersionUpdateResponse(forceVersion, warnVersion)) }
        on("GET", "/api/billing/info/") {
            val free = UsagePlanSchema(0, "Free", 0.0, "plan-free", "", emptyList<UsagePlanFeaturesSchema>())
            out(SubscriptionInfoResponse(subscriptionPlatform, false, false, 50, false, null, null, null, null, 0, 50, emptyList<CreditPackSchema>(),
                models, free, listOf(free), 50, null, null, null, null, null))
        }
        on("POST", "/api/c/check") { out(CheckCaptchaResponse(false)) }
        // --- generation
        on("POST", "/api/generate/v2/") { r ->
            val spec = r.body<GenParamsSpec>()
            val made = generate(spec.batchSize ?: 2, spec.title, spec.prompt.ifBlank { spec.gptDescriptionPrompt.orEmpty() }, spec.tags,
                spec.task ?: spec.coverClipId?.let { "cover" } ?: spec.continueClipId?.let { "extend" })
            made.forEach { c -> c.negativeTags = spec.negativeTags; c.sliders = spec.metadata?.controlSliders; c.images = spec.userUploadedImagesB64; c.source = spec.coverClipId ?: spec.continueClipId; c.instrumental = spec.makeInstrumental }
            // Songs made from a workspace are listed in that project.
            spec.projectId?.let { projects[it]?.second?.addAll(made.map { c -> c.id }) }
            out(GenerationRequestSchema(id("batch"), made.map { remote(it) }, "v3", "submitted", iso(now()), made.size))
        }
        on("POST", "/api/generate/upsample/") { r ->
            val src = clip(r.body<GenUpsampleSpec>().clipId ?: throw HttpFail(400, "clip_id"))
            val made = generate(1, src.title, src.lyrics, src.tags, "upsample")
            out(GenUpsampleSchema(id("batch"), made.map { remote(it) }, UpsampleMetadata(src.lyrics, src.tags, "upsample"), "v3", "submitted", iso(now()), 1))
        }
        on("POST", "/api/generate/lyrics/") { r -> val id = id("lyrics"); lyricsPrompts[id] = r.body<GenLyricsSpec>().prompt; out(GenLyricsRequestId(id)) }
        on("GET", "/api/generate/lyrics/{}") { r ->
            val prompt = lyricsPrompts[r.g(0)] ?: throw HttpFail(404, "no lyrics request")
            out(GenLyricsSchema("[Verse]\n$prompt\n[Chorus]\n$prompt, $prompt", prompt.take(30), "complete"))
        }
        on("POST", "/api/generate/upsample-tags/") { r -> val t = r.body<GenUpsampleTagsSpec>().originalTags; out(GenUpsampleTagsSchema("$t, melodic, warm", id("tags"))) }
        on("POST", "/api/refresh_recommend_styles/") { out(RecommendStylesResponse(listOf("pop", "lo-fi", "rock"), listOf("pop"))) }
        // --- clips: feeds and changes
        on("GET", "/api/feed/v2") { r ->
            val ids = r.q("ids")
            if (ids != null) out(feed(ids.split(',').mapNotNull { clips[it] }.map { remote(it) }, 0))
            else out(feed(myClips().filter { c -> (r.q("is_liked") != "true" || c.reaction == "L") && (r.q("is_public") == null || c.isPublic.toString() == r.q("is_public")) }
                .map { remote(it) }, r.q("page")?.toInt() ?: 0))
        }
        on("GET", "/api/clip/{}/") { r -> out(ssr(clip(r.g(0)))) }
        on("GET", "/api/generate/clip/{}") { r -> out(remote(clip(r.g(0)))) }
        on("POST", "/api/social/following-clip-feed") {
            out(FollowingFeedResponse(clips.values.filter { c -> c.isPublic && follows.contains(me.handle to c.owner.handle) }.map { remote(it) }))
        }
        on("POST", "/api/gen/{}/set_metadata/") { r ->
            val c = clip(r.g(0)); val m = r.body<ClipMetadataSpec>()
            m.title?.let { c.title = it }; m.lyrics?.let { c.lyrics = it }; m.image_url?.let { c.imageUrl = it }
            m.caption?.let { c.caption = it; c.mentions = m.caption_mentions?.userMentions }
            out(ClipEditMetadataResponse(c.title, c.caption, c.imageUrl, c.lyrics, true))
        }
        on("POST", "/api/gen/{}/set_visibility/") { r -> val c = clip(r.g(0)); c.isPublic = r.body<ClipVisibilitySpec>().isPublic; out(ClipVisibilityResponseEntity(c.id, c.isPublic)) }
        on("POST", "/api/gen/trash/") { r -> val t = r.body<TrashSpec>(); t.clipIds.forEach { clip(it).trashed = t.trash }; out(ClipDeleteResponse(t.clipIds, t.trash)) }
        on("POST", "/api/gen/{}/update_reaction_type/") { r ->
            val c = clip(r.g(0)); react(c, when (r.body<RemoteUpdateReactionBody>().reaction) { RemoteUpdateReactionBody.Reaction.LIKE -> "L"; RemoteUpdateReactionBody.Reaction.DISLIKE -> "D"; null -> null })
            out(RemoteClipReaction(c.id, c.reaction))
        }
        on("POST", "/api/gen/{}/like/") { r -> react(clip(r.g(0)), if (r.body<LikeSpec>().like) "L" else null); ok }
        on("POST", "/api/gen/{}/toggle_comments/") { r -> val c = clip(r.g(0)); c.allowComments = r.body<CanCommentSpec>().canComment; out(CanCommentSpec(c.id, c.allowComments)) }
        on("GET", "/api/gen/{}/aligned_lyrics/v2") { r ->
            // one waveform bar per sung word (0.5 s each), as loud as the word is long
            val words = lyricWords(clip(r.g(0)))
            val longest = words.maxOfOrNull { it.word.length } ?: 1
            out(AlignedLyricsSchema(words, false, FloatArray(words.size) { words[it].word.length.toFloat() / longest }))
        }
        on("POST", "/api/gen/{}/increment_play_count/v2") { r -> clip(r.g(0)).playCount++; ok }
        on("POST", "/api/gen/{}/increment_action_count/") { ok }
        on("POST", "/api/gen/{}/update_flag_state/") { r -> val c = clip(r.g(0)); c.flagged = r.body<FlagSpec>().flag; out(RemoteClipReaction(c.id, c.reaction)) }
        on("POST", "/api/gen/prompt_image/") { out(PromptImageResponse("${baseUrl}media/${id("image")}.png")) }
        // share videos: rendering when asked for, complete (with the video's address) when polled
        on("POST", "/api/gen/{}/share_asset/") { r -> clip(r.g(0)); val a = id("asset"); shareAssets[a] = r.g(0); out(RemoteElviRixResponse(a, "rendering", null)) }
        on("GET", "/api/gen/{}/share_asset/{}") { r ->
            if (shareAssets[r.g(1)] != r.g(0)) throw HttpFail(404, "no share asset ${r.g(1)}")
            out(RemoteElviRixResponse(r.g(1), "complete", "${baseUrl}media/${r.g(1)}.mp4"))
        }
        on("POST", "/api/clips/{}/toggle_remixes/") { r -> out(RemoteToggleRemixResponse(r.g(0), r.body<RemoteToggleRemixBody>().canRemix)) }
        // --- comments on clips and hooks
        on("GET", "/api/gen/{}/comments") { r -> commentPage(r.g(0)) }
        on("GET", "/api/video/hooks/comments/{}/comments") { r -> commentPage(r.g(0)) }
        on("POST", "/api/gen/{}/comment") { r -> val c = clip(r.g(0)); postComment(c.id, c.owner, c.title, r.body()) }
        on("POST", "/api/video/hooks/comments/{}/comment") { r -> val h = hooks[r.g(0)]!!; postComment(h.id, h.clip.owner, h.clip.title, r.body()) }
        for (prefix in listOf("/api/comment", "/api/video/hooks/comments")) {
            on("GET", "$prefix/{}/replies") { r ->
                val replies = comments.filter { it.parentId == r.g(0) }
                out(CommentRepliesSchema(replies.map { reply(it) }, null, replies.size))
            }
            on("POST", "$prefix/{}/reaction") { r -> reactComment(r.g(0), r.body<RemoteCommentReactionBody>().reaction) }
            on("POST", "$prefix/{}/report") { r -> commentReports += r.g(0); out(CommentReactionSchema(comments.first { it.id == r.g(0) }.likes, null)) }
            on("DELETE", "$prefix/{}") { r -> comments.removeAll { it.id == r.g(0) || it.parentId == r.g(0) }; out(CommentDeletionSchema(r.g(0), true)) }
        }
        // --- playlists
        on("GET", "/api/playlist/me") { out(PlaylistsSchema(playlists.values.filter { it.owner == me && !it.trashed }.map { playlist(it) }, playlists.size, 0)) }
        on("GET", "/api/playlist/me/clip_status") { r -> val page = r.q("page")?.toInt() ?: 0; out(PlaylistsSchema(playlists.values.filter { it.owner == me && !it.trashed }
            .map { playlist(it).copy(isClipAdded = r.q("clip_id") in it.clipIds) }.drop(page * 20).take(20), playlists.size, page)) }
        on("GET", "/api/playlist/{}/") { r -> out(playlist(if (r.g(0) == "liked") likedPlaylist() else playlists[r.g(0)] ?: throw HttpFail(404, "no playlist"))) }
        on("POST", "/api/playlist/create/") { r -> val s = r.body<PlaylistCreateSpec>(); val p = Playlist0(id("playlist"), me, s.name, isPublic = s.isPublic ?: false); playlists[p.id] = p; out(playlist(p)) }
        on("POST", "/api/playlist/update_clips/") { r ->
            val o = BackendServer.json.parseToJsonElement(r.text).jsonObject
            val p = playlists[o["playlist_id"]!!.jsonPrimitive.content] ?: throw HttpFail(404, "no playlist")
            val ids = o["metadata"]!!.jsonObject["clip_ids"]!!.jsonArray.map { it.jsonPrimitive.content }
            if (o["update_type"]!!.jsonPrimitive.content == "add") ids.filterNot { it in p.clipIds }.forEach { p.clipIds += it } else p.clipIds.removeAll(ids.toSet())
            ok
        }
        on("POST", "/api/playlist/set_metadata/") { r -> val s = r.body<PostUpdatePlaylistTitle>(); val p = playlists[s.playlistId]!!; p.name = s.name; p.description = s.description; out(PlaylistMetadataResponse(p.id, p.name, p.description)) }
        on("POST", "/api/playlist/trash/") { r -> val s = r.body<PlaylistTrashSpec>(); playlists[s.playlistId]?.trashed = !s.undo; ok }
        on("POST", "/api/playlist/{}/increment_play_count/") { r -> playlists[r.g(0)]?.let { it.plays++ }; ok }
        on("POST", "/api/playlist/{}/set_visibility/") { r -> playlists[r.g(0)]!!.isPublic = r.body<PlaylistVisibilitySpec>().isPublic; ok }
        // --- profiles, follows, notifications
        on("GET", "/api/profiles/{}") { r ->
            val u = user(r.g(0))
            out(GetArtistProfileResponseEntity(u.id, u.handle, u.displayName, u.bio, u.avatar, follows.contains(me.handle to u.handle), stats(u),
                clips.values.filter { it.owner == u && !it.trashed && (u == me || it.isPublic) }.map { remote(it) },
                playlists.values.filter { it.owner == u && !it.trashed && (u == me || it.isPublic) }.map { playlist(it) }))
        }
        for (kind in listOf("followers", "following")) on("GET", "/api/profiles/{}/$kind") { r ->
            val handles = follows.filter { if (kind == "followers") it.second == r.g(0) else it.first == r.g(0) }.map { if (kind == "followers") it.first else it.second }
            // Pages of FOLLOW_PAGE_SIZE, the first one numbered 1 (page 0 is read as 1).
            val page = maxOf(1, r.q("page")?.toIntOrNull() ?: 1)
            val shown = handles.drop((page - 1) * FOLLOW_PAGE_SIZE).take(FOLLOW_PAGE_SIZE)
            out(GetProfileFollowResponse(shown.map { h -> user(h).let { FollowListProfile(it.handle, it.displayName, it.avatar, follows.contains(me.handle to it.handle)) } }, handles.size, page))
        }
        on("POST", "/api/profiles/") { r ->
            val s = r.body<UpdateArtistProfileSpec>()
            if (s.handle.isBlank() || users.any { it != me && it.handle == s.handle }) throw HttpFail(400, "handle unavailable")
            me.handle = s.handle; me.displayName = s.displayName; me.bio = s.profileDescription
            s.base64Photo?.takeIf { it.isNotBlank() }?.let { me.avatar = if (it.startsWith("http")) it else "${baseUrl}media/avatar-${me.id}.png" }
            ok
        }
        on("GET", "/api/profiles/me/edit") { out(EditProfileData(me.handle, me.displayName, me.bio, me.avatar)) }
        on("GET", "/api/profiles/{}/playlists") { r ->
            val u = user(r.g(0))
            out(ProfilePlaylistsResponse(playlists.values.filter { it.owner == u && !it.trashed && (u == me || it.isPublic) }.map { playlist(it) }))
        }
        on("POST", "/api/profiles/{}/toggle_follow") { r ->
            val u = user(r.g(0))
            if (u == me) out(FollowStatusResponse("error", false))
            else { val edge = me.handle to u.handle; val now = if (follows.remove(edge)) false else follows.add(edge); out(FollowStatusResponse("success", now)) }
        }
        on("POST", "/api/profiles/follow") { r -> val b = r.body<RemoteFollowArtistProfileBody>(); follow(b.handle, b.unfollow == true); ok }
        on("GET", "/api/notification/v2") {
            // Each profile says whether the user follows it now (the screen's follow-back button reads it).
            val mine = notifications.filter { it.first == me }.map { (_, n) ->
                n.copy(userProfiles = n.userProfiles?.map { p -> p.copy(isFollowing = follows.contains(me.handle to p.handle)) })
            }
            out(UserNotificationSchema(mine, mine.count { it.isRead != true }))
        }
        on("POST", "/api/notification/read/") { r ->
            val ids = r.body<ReadNotificationsSpec>().notificationIds
            notifications.replaceAll { (to, n) -> to to if (to == me && (ids == null || n.id in ids)) n.copy(isRead = true) else n }; ok
        }
        // --- search, share links, discover
        on("POST", "/api/search/") { r ->
            out(SearchResult(r.body<SearchRequest>().searchQueries.orEmpty().associate { q ->
                val term = q.term.orEmpty().lowercase()
                val hits = when (q.search_type) {
                    SearchTypeEnum.User -> users.filter { term in it.handle.lowercase() || term in it.displayName.lowercase() }.map { result(it) }
                    SearchTypeEnum.Playlist -> playlists.values.filter { !it.trashed && (it.isPublic || it.owner == me) && term in it.name.lowercase() }.map { result(it) }
                    else -> clips.values.filter { c -> !c.trashed && (if (q.search_type == SearchTypeEnum.LibrarySong) c.owner == me else c.isPublic) &&
                        (term in c.title.lowercase() || term in c.tags.lowercase() || term in c.lyrics.lowercase()) }.map { result(it) }
                }
                // Its one sender of `page` (the library search) sends the number of results it holds.
                val from = q.from_index ?: q.page ?: 0
                q.search_type.value to BaseSearchResult(hits.drop(from).take(q.page_size ?: 20), hits.size, from, q.page_size ?: 20)
            }))
        }
        on("POST", "/api/search/users") { r ->
            val b = r.body<UserSearchRequest>()
            out(users.filter { b.term.lowercase() in it.handle.lowercase() && it.handle !in b.excludeHandles }.map { SimpleProfileInfoSchema(it.handle, it.displayName, it.avatar, it.id) })
        }
        on("POST", "/api/share/link") { r ->
            val b = r.body<RemoteShareLinkBody>(); val code = id("s")
            shortcodes[code] = b.contentType to b.contentId
            out(ShareLinkSchema("${baseUrl}s/$code", code))
        }
        on("GET", "/api/share/code/{}") { r -> val (t, id) = shortcodes[r.g(0)] ?: throw HttpFail(404, "no link"); out(UnwrappedShortcodeSchema(t, id, "${baseUrl}$t/$id")) }
        on("POST", "/api/discover/") { r ->
            // Standard feed: sections from start_index on; "basic_genre_songs": one section per genre, a page at a time.
            val b = r.body<PostDiscoverRequest>()
            val public = clips.values.filter { it.isPublic && !it.trashed }
            fun section(id: String, title: String, songs: List<Clip0>) = Section(id, songs.map { discoverItem(it) }, null, null, songs.size, null, null, id, "playlist", null, null, title)
            val sections = if (b.sectionName == "basic_genre_songs")
                public.groupBy { it.tags.split(",").first().trim().ifEmpty { "other" } }.toSortedMap().map { (g, cs) -> section("genre-$g", g, cs) }.drop(b.page * b.pageSize)
            else listOfNotNull(
                section("trending", "Trending", public.sortedByDescending { it.likes * 10 + it.playCount }),
                section("new", "New", public.sortedByDescending { it.createdAt }),
                playlists.values.filter { it.isPublic && !it.trashed }.takeIf { it.isNotEmpty() }?.let { ps ->
                    Section("playlists", ps.map { p -> MediaItemRemoteEntity(id = p.id, name = p.name, description = p.description, userDisplayName = p.owner.displayName,
                        userHandle = p.owner.handle, playCount = p.plays, songCount = p.clipIds.size, playlistClips = playlistClips(p)) },
                        null, null, ps.size, null, null, "playlists", "playlist_list", null, null, "Playlists")
                },
            ).drop(b.startIndex)
            out(PostDiscoverResponse(sections.take(b.pageSize)))
        }
        on("POST", "/api/recommend/hide-creator") { out(RemoteHideCreatorResponse(true)) }
        on("POST", "/api/user/delete-account/") { r ->
            if (r.body<DeleteAccountSpec>().confirmation_text != "confirm_delete") throw HttpFail(400, "confirmation text does not match")
            // Everything the account made or follows goes; the user's id then starts over empty.
            clips.values.removeAll { it.owner == me }; playlists.values.removeAll { it.owner == me }
            hooks.values.removeAll { it.clip.owner == me }; comments.removeAll { it.user == me }
            follows.removeAll { it.first == me.handle || it.second == me.handle }; notifications.removeAll { it.first == me }
            ok
        }
        // --- hooks (short videos)
        on("POST", "/api/video/hooks/feed") { r -> val b = r.body<RemoteHooksFeedBody>(); out(HooksFeedSchema(hooks.values.drop(b.startIndex).take(b.pageSize).map { hook(it) })) }
        on("GET", "/api/video/hooks/user_hooks") { r ->
            // A user's hooks (the signed-in user's when no handle is given), one page at a time.
            val owner = r.q("user_handle") ?: me.handle
            val start = r.q("start_index")?.toInt() ?: 0
            out(HooksFeedSchema(hooks.values.filter { it.clip.owner.handle == owner }.drop(start).take(r.q("page_size")?.toInt() ?: 20).map { hook(it) }))
        }
        on("GET", "/api/video/hooks/suggested_clips") { r ->
            // Songs to make a hook with: the user's own, or those they liked, or public ones; matched
            // by title, one page at a time.
            val songs = when {
                r.q("is_liked") == "true" -> clips.values.filter { !it.trashed && it.reaction == "L" }
                r.q("is_public_only") == "true" -> clips.values.filter { !it.trashed && it.isPublic }
                else -> myClips()
            }.filter { c -> r.q("search_term").isNullOrEmpty() || c.title.contains(r.q("search_term")!!, ignoreCase = true) }
            val start = r.q("start_index")?.toInt() ?: 0
            out(RemoteHooksCreateSuggestedClipsResponse(songs.drop(start).take(r.q("page_size")?.toInt() ?: 20).map { remote(it) }))
        }
        on("POST", "/api/video/hooks/tab_carousel") {
            // The user's shortcuts: liked songs, the creators they follow, then their playlists.
            val liked = clips.values.count { !it.trashed && it.reaction == "L" }
            val followed = follows.count { it.first == me.handle }
            out(RemoteTabCarouselResponse(listOf(
                RemoteTabItem("liked", "Liked songs", "${baseUrl}media/liked.png", "$liked songs", null, RemoteTabItemType.LikedSongs),
                RemoteTabItem("following", "Following", "${baseUrl}media/following.png", "$followed creators", null, RemoteTabItemType.Following),
            ) + playlists.values.filter { it.owner == me && !it.trashed }.map { p ->
                RemoteTabItem(p.id, p.name, "${baseUrl}media/${p.id}.png", p.description, "${baseUrl}playlist/${p.id}", RemoteTabItemType.Playlist)
            }))
        }
        on("POST", "/api/video/hooks/fetch_hook_lyrics") { r ->
            // Lines, each with its words: a line runs to the word carrying a line break; a section tag names the lines after it
            out(RemoteFetchHooksLyricsResponse(r.body<RemoteFetchHooksLyricsBody>().hookIds.mapNotNull { hooks[it] }.associate { h ->
                val words = lyricWords(h.clip); val lineOf = words.runningFold(0) { n, w -> n + w.word.count { it == '\n' } }
                var section: String? = null
                h.id to words.withIndex().groupBy({ lineOf[it.index] }, { it.value }).values.mapNotNull { ws ->
                    val tag = ws.singleOrNull()?.word?.trim()?.takeIf { it.startsWith("[") }
                    if (tag != null) { section = tag.removeSurrounding("[", "]"); null }
                    else RemoteHooksLyric(ws.first().startSecond, ws.last().endSecond, section, ws.joinToString("") { it.word }.trim(), ws.map { RemoteHooksLyric.Word(it.startSecond, it.endSecond, it.word) })
                }
            }))
        }
        on("POST", "/api/video/hooks/watched") { r -> r.body<RemoteUpdatePlayCountsBody>().hookIdsToTimesListened.forEach { (id, n) -> hooks[id]?.let { it.views += n } }; out(RemoteUpdatePlayCountsResponse(true)) }
        on("GET", "/api/video/hooks/{}") { r -> out(hook(hooks[r.g(0)] ?: throw HttpFail(404, "no hook"))) }
        on("POST", "/api/video/hooks/{}/reaction") { r ->
            val h = hooks[r.g(0)]!!; val like = r.body<RemoteHookReactionBody>().action == RemoteHookReactionBody.Action.Like
            if (like && !h.liked) { h.likes++; notifyOwner(h.clip.owner, "hook_like", h.id, h.clip.title) } else if (!like && h.liked) h.likes--
            h.liked = like; ok
        }
        on("POST", "/api/video/hooks/{}/report") { ok }
        on("POST", "/api/video/hooks/{}/share") { r -> hooks[r.g(0)]?.let { it.shares++ }; out(RemoteShareHookResponse(r.g(0), true)) }
        // --- projects
        on("GET", "/api/project/me") { r ->
            // Pages of 20; the app's view models send their page counter as project_count (page stays 0).
            val page = (r.q("project_count") ?: r.q("page"))?.toIntOrNull() ?: 0
            val shown = projects.entries.drop(page * 20).take(20)
            out(ProjectsSchema(projects.size, page, shown.map { (id, p) -> ProjectMetadataSchema(id, p.first, "", p.second.size.toString()) }))
        }
        on("POST", "/api/project/") { r ->
            val name = r.body<ProjectCreateSpec>().name
            if (name.isBlank()) throw HttpFail(400, "a project needs a name")
            val id = id("project"); projects[id] = name to mutableListOf(); out(project(id))
        }
        on("GET", "/api/project/{}") { r -> out(project(r.g(0))) }
        // --- uploads: ask for a slot, send the file to the bucket, finish, make a clip
        on("POST", "/api/uploads/audio/") { val id = id("upload"); uploads[id] = "waiting"; out(UploadRequestSchema(id, "${baseUrl}storage/", mapOf("key" to id))) }
        on("POST", "/storage/") { r ->
            val key = Regex("name=\"key\"\\s+(\\S+)").find(r.text)?.groupValues?.get(1); uploads[key ?: ""] = "uploaded"
            // The bucket keeps the file part: its bytes run from the blank line after its headers to the next boundary.
            val body = String(r.bytes, Charsets.ISO_8859_1)
            body.split("--" + r.contentType.substringAfter("boundary=")).firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
                ?.let { part -> bucket[key ?: ""] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
            ""
        }
        on("POST", "/api/uploads/audio/{}/upload-finish/") { r -> uploads[r.g(0)] = "complete"; ok }
        on("GET", "/api/uploads/audio/{}/") { r ->
            val status = uploads[r.g(0)] ?: "error"
            out(UploadRequestStatusSchema(r.g(0), status, null, "Uploaded audio", "${baseUrl}media/${r.g(0)}.png", if (status == "complete") "s3-${r.g(0)}" else null))
        }
        on("POST", "/api/uploads/audio/{}/initialize-clip/") { r -> val c = newClip(me, "Uploaded audio", "", "", "upload", id = r.body<UploadClipSchema>().id); out(UploadClipSchema(c.id)) }
        // --- sign-in service (plain stand-in)
        on("GET", "/clerk/v1/client") { out(ClientResponseEntity(ClientResponseEntity.ClientData("client-1", listOf(ClientResponseEntity.Session("sess-1", PostSessionTokenResponseEntity("jwt-${me.id}")))))) }
        on("POST", "/clerk/v1/client/sign_ins") { r ->
            val f = r.form
            if (f["strategy"] == "phone_code") phoneStart(f["identifier"])
            else out(ClientResponseEntity(client = ClientResponseEntity.ClientData(signIn = ClerkSignIn(id("sign").also { oauthStrategies[it] = f["strategy"] }, "needs_identifier", null,
                ClerkSignIn.Verification("unverified", f["strategy"], "${baseUrl}oauth?redirect_url=${f["redirect_url"]}")))))
        }
        on("POST", "/clerk/v1/client/sign_ups") { r ->
            if (r.form["transfer"] == "true") { r.authorization = "client-${me.id}"; out(SignInResponseEntity(signIn(id("sign"), "complete", "sess-1"))) }
            else phoneStart(r.form["phone_number"])
        }
        // The OAuth return completes the sign-in: the client's token comes back with it (the app stores it).
        // The stand-in's user has a Google account linked; another provider's account is not known, so
        // the sign-in is offered as a transfer to a sign-up (the app then posts sign_ups with transfer,
        // whose answer brings the token).
        on("GET", "/clerk/v1/client/sign_ins/{}") { r ->
            val strategy = oauthStrategies[r.g(0)]
            if (strategy == null || strategy == "oauth_google") { r.authorization = "client-${me.id}"; out(SignInResponseEntity(signIn(r.g(0), "complete", "sess-1"))) }
            else out(SignInResponseEntity(ClerkSignIn(r.g(0), "needs_identifier", null,
                ClerkSignIn.Verification("transferable", strategy, error = ClerkError("external_account_not_found")))))
        }
        // A correct code completes the sign-in (or sign-up) as the OAuth return does: the client's token comes back with it.
        on("POST", "/clerk/v1/client/sign_ins/{}/attempt_first_factor") { r -> val s = phoneVerify(r.g(0), r.form["code"]); r.authorization = "client-${me.id}"; out(PostAttemptFirstFactorPhoneSignInResponse(s)) }
        on("POST", "/clerk/v1/client/sign_ups/{}/attempt_verification") { r -> val s = phoneVerify(r.g(0), r.form["code"]); r.authorization = "client-${me.id}"; out(PostAttemptVerifyPhoneSignUpResponse(s)) }
        // The session id in the path is ignored. The token is "jwt-" plus the user's id, the same
        // on every call. Clerk returns a newly signed, short-lived JWT for the named session.
        on("POST", "/clerk/v1/client/sessions/{}/tokens") { out(PostSessionTokenResponseEntity("jwt-${me.id}")) }
    }

    private fun BackendState.discoverItem(c: Clip0) = MediaItemRemoteEntity(id = c.id, createdAt = iso(c.createdAt), status = status(c), title = c.title, imageUrl = c.imageUrl,
        audioUrl = audio(c), displayName = c.owner.displayName, userId = c.owner.id, handle = c.owner.handle, isPublic = true, playCount = c.playCount,
        upvoteCount = c.likes, reaction = c.reaction?.let { UserReaction(it) }, metadata = remote(c).clipMetadata)

    private fun BackendState.project(id: String): ProjectSchema {
        val (name, ids) = projects[id] ?: throw HttpFail(404, "no project")
        return ProjectSchema(id, name, "", ids.mapNotNull { clips[it] }.map { ProjectClipSchema(remote(it)) }, null, true, false, ids.size, 0, null)
    }
}
