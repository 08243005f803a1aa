package com.calvazo.android.ui.bottom_sheets.comments

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.CommentListItemState
import app.callbacks.CommentReplyState
import app.callbacks.MentionState
import app.comments.Comment
import app.comments.CommentEntityType
import app.comments.CommentReply
import app.mvi.BaseViewModel
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.session.config.SessionConfigRepository
import app.statsig.StatsigManager
import arrow.core.Either
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.entities.UserSearchRequest
import com.calvazo.android.common_networking.remote.search.SearchService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import comments.CommentsRepository
import errors.toThrowable
import flow.TopLevelErrorManager
import identifiers.Id
import ids.ContentId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import utils.selectedWord
import utils.withMention

/**
 * The comments sheet of one song or hook: loads the comments page by page (newest first), their
 * replies, posts comments and replies with mentions and the song's moment, reacts, deletes and
 * reports. The entity type picks the clip or the hook comment service.
 */
class CommentsBottomSheetViewModel(
    val entityType: CommentEntityType,
    storeFactory: StoreFactory,
    private val sessionConfigRepository: SessionConfigRepository,
    private val statsigManager: StatsigManager,
    val commentsRepository: CommentsRepository,
    private val searchService: SearchService,
    private val mediaManager: MediaManager,
    val topLevelErrorManager: TopLevelErrorManager,
) : BaseViewModel<CommentsBottomSheetState, CommentsBottomSheetEvent, CommentsBottomSheetEffect>(
    CommentsBottomSheetState(),
    storeFactory,
), CommentsPaginator {
    override var nextPageToken: String? = null
    override var endReached: Boolean = false
    private var mentionSearchJob: Job? = null

    init {
        // The signed-in user's avatar shows next to the input.
        sessionConfigRepository.state.onEach { config -> reduce { it.copy(user = config?.user) } }.launchIn(scope)
        // While nothing is typed, a new comment is tied to the moment the song is at.
        mediaManager.state.onEach { player ->
            if (state.value.textFieldValue.text.isEmpty()) reduce { it.copy(timestamp = player.playtimeDuration) }
        }.catch { FirebaseCrashlytics.getInstance().recordException(it) }.launchIn(scope)
    }

    fun onEvent(event: CommentsBottomSheetEvent) = dispatch(event)

    /** Hilt's assisted factory: the sheet asks for the comments of a clip or of a hook. */
    fun interface Factory {
        fun create(entityType: CommentEntityType): CommentsBottomSheetViewModel
    }

    /**
     * Loads the first page again when reset is set (the sheet opened, a comment was posted or
     * deleted); otherwise the next page, unless the last one already came.
     */
    // Id is a value class, which would mangle the JVM name; Java callers (CollapseCommentCoroutine) use this one.
    @JvmName("loadComments")
    fun loadComments(entityId: Id, reset: Boolean) {
        if (reset) {
            nextPageToken = null
            endReached = false
            reduce { it.copy(comments = null, loading = true) }
        } else {
            if (endReached || state.value.loadingMore) return
            reduce { it.copy(loadingMore = true) }
        }
        scope.launch {
            when (val page = commentsRepository.getComments(entityId.value, entityType, nextPageToken, "newest")) {
                is Either.Left -> {
                    FirebaseCrashlytics.getInstance().recordException(page.value.toThrowable())
                    reduce { it.copy(loading = false, loadingMore = false) }
                }
                is Either.Right -> reduce { state ->
                    val response = page.value
                    val comments = state.comments.orEmpty() + response.results.map { it.toState() }
                    // Once the list covers the total, paging stops; otherwise the cursor is kept.
                    if (comments.size >= response.totalCount) endReached = true else nextPageToken = response.nextCursor
                    state.copy(
                        comments = comments,
                        commentingAllowed = response.allowComment,
                        banReason = response.disableReason,
                        totalCount = response.totalCount,
                        loading = false,
                        loadingMore = false,
                        userMentionHandles = comments.map { it.userHandle }.distinct(),
                    )
                }
            }
        }
    }

    /** Done on the keyboard: posts what is typed, as a reply when a comment is being replied to. */
    fun onAction(entityId: String, entityType: CommentEntityType, state: CommentsBottomSheetState) {
        if (state.textFieldValue.text.isBlank()) return
        dispatch(CommentsBottomSheetEvent.OnPostComment(Id(entityId), entityType, state.parentId?.let(::Id)))
    }

    /**
     * Typing: keeps the text, drops mentions whose name was edited away, and offers users to
     * mention while the word at the cursor starts with "@". The content id is not needed here.
     */
    fun onTextChanged(value: TextFieldValue, contentId: ContentId?) {
        reduce { state ->
            state.copy(
                textFieldValue = value,
                userMentions = state.userMentions.filter { m -> value.text.regionMatches(m.start, m.displayName, 0, m.displayName.length) },
            )
        }
        val word = value.selectedWord()
        mentionSearchJob?.cancel()
        if (!word.startsWith("@")) {
            reduce { it.copy(mentionTargets = emptyList()) }
            return
        }
        mentionSearchJob = searchService.postUserSearch(UserSearchRequest(word.drop(1)))
            .onEach { response -> reduce { it.copy(mentionTargets = response.body().orEmpty()) } }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .launchIn(scope)
    }

    /**
     * Puts the chosen user's name in place of the word at the cursor and records the mention; a
     * missing display name falls back to the handle.
     */
    fun onMention(profile: SimpleProfileInfoSchema) {
        val (mention, value) = state.value.textFieldValue.withMention(profile, state.value.userMentions) ?: return
        reduce {
            it.copy(
                mentionTargets = emptyList(),
                textFieldValue = value,
                userMentions = it.userMentions + mention,
            )
        }
    }

    /** Stops replying: the next comment is a top-level one again. */
    fun dismissReply(focusManager: FocusManager) {
        reduce { it.copy(parentId = null) }
        focusManager.clearFocus()
    }

    /** Reports the comment chosen for reporting, then clears the choice. */
    fun onReport() {
        val commentId = state.value.selectedCommentToReport ?: return
        scope.launch {
            commentsRepository.reportComment(commentId, entityType, "inappropriate").onLeft {
                FirebaseCrashlytics.getInstance().recordException(it.toThrowable())
            }
            reduce { it.copy(selectedCommentToReport = null) }
        }
    }

    override suspend fun process(
        currentState: CommentsBottomSheetState,
        event: CommentsBottomSheetEvent,
        emitEffect: suspend (CommentsBottomSheetEffect) -> Unit,
    ): CommentsBottomSheetState = when (event) {
        is CommentsBottomSheetEvent.OnPostComment -> {
            reduce { it.copy(loading = true) }
            postComment(event, currentState, ArrayList(currentState.userMentions))
            state.value
        }

        is CommentsBottomSheetEvent.OnGetCommentReplies -> {
            val commentId = event.commentId.value
            reduce { it.copy(commentRepliesLoadingMap = it.commentRepliesLoadingMap + (commentId to true)) }
            val replies = commentsRepository.getCommentReplies(commentId, event.entityType)
            val latest = state.value
            when (replies) {
                is Either.Left -> {
                    FirebaseCrashlytics.getInstance().recordException(replies.value.toThrowable())
                    latest.copy(commentRepliesLoadingMap = latest.commentRepliesLoadingMap + (commentId to false))
                }
                // The fetched replies replace any list already kept for this comment.
                is Either.Right -> latest.copy(
                    commentRepliesMap = latest.commentRepliesMap + (commentId to replies.value.replies.map { it.toState() }),
                    commentRepliesLoadingMap = latest.commentRepliesLoadingMap + (commentId to false),
                )
            }
        }

        is CommentsBottomSheetEvent.OnReactToComment -> {
            val commentId = event.commentId.value
            reduce { it.copy(commentReactLoadingMap = it.commentReactLoadingMap + (commentId to true)) }
            val result = commentsRepository.reactToComment(commentId, event.entityType, event.reaction)
            val latest = state.value
            val loading = latest.commentReactLoadingMap + (commentId to false)
            when (result) {
                is Either.Left -> {
                    FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                    latest.copy(commentReactLoadingMap = loading)
                }
                is Either.Right -> {
                    val likes = result.value.numLikes
                    val reaction = if (result.value.reactionType == "LIKE") "like" else null
                    val parentId = event.parentCommentId?.value
                    latest.copy(
                        // A matching comment is updated itself; otherwise its replies are searched.
                        comments = latest.comments?.map { comment ->
                            if (comment.commentId == commentId) {
                                comment.copy(numLikes = likes, reactionType = reaction)
                            } else {
                                comment.copy(replies = comment.replies?.map { if (it.commentId == commentId) it.copy(numLikes = likes, reactionType = reaction) else it })
                            }
                        },
                        commentRepliesMap = if (parentId == null) latest.commentRepliesMap else latest.commentRepliesMap.mapValues { (key, replies) ->
                            if (key != parentId) replies else replies.map { if (it.commentId == commentId) it.copy(numLikes = likes, reactionType = reaction) else it }
                        },
                        commentReactLoadingMap = loading,
                    )
                }
            }
        }

        is CommentsBottomSheetEvent.OnTimecodeClicked -> {
            mediaManager.seekTo(event.timecode.inWholeMilliseconds)
            currentState
        }

        is CommentsBottomSheetEvent.OnDeleteComment -> {
            when (val result = commentsRepository.deleteComment(event.commentId.value, event.entityType)) {
                is Either.Left -> FirebaseCrashlytics.getInstance().recordException(result.value.toThrowable())
                is Either.Right -> loadComments(event.entityId, reset = true)
            }
            state.value
        }
    }

    private fun Comment.toState() = CommentListItemState(
        commentId = id,
        clipId = entityId,
        userId = userId,
        userDisplayName = userDisplayName,
        userHandle = userHandle,
        userAvatarUrl = userAvatarUrl,
        userCommentsBlocked = userCommentsBlocked,
        content = content,
        createdAt = createdAt,
        numLikes = numLikes,
        parentId = parentId,
        numReplies = numReplies,
        replies = replies?.map { it.toState() },
        replyContinuationToken = replyContinuationToken,
        trackTimestamp = trackTimestamp,
        reactionType = reactionType,
        userMentions = userMentions,
        entityType = entityType,
    )

    private fun CommentReply.toState() = CommentReplyState(
        commentId = id,
        userId = userId,
        userDisplayName = userDisplayName,
        userHandle = userHandle,
        userAvatarUrl = userAvatarUrl,
        userCommentsBlocked = userCommentsBlocked,
        content = content,
        createdAt = createdAt,
        numLikes = numLikes,
        parentId = parentId,
        reactionType = reactionType,
        userMentions = userMentions,
    )
}
