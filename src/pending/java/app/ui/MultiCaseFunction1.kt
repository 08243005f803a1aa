/*
 * Packs many small callbacks into one Function1: caseIndex picks the body that runs, and first,
 * second and flag are captured values that each case casts to its own types. Some cases install
 * pager accessibility actions. Others fold fresh results into immutable screen states through
 * copy, set up a surface view, emit lazy list rows, or react to a Boolean argument through a view
 * model. Pairing a caseIndex with values of other types fails with ClassCastException on invoke.
 * State cases return the new state; case 2 also changes the captured paginator.
 */
package app.ui

import android.graphics.PixelFormat
import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogHostKt
import c1.d0_2
import com.calvazo.android.common_networking.remote.entities.ProjectsSchema
import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.comments.CommentsPaginator
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.songdetails.SongDetailsMviEvent
import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import common.ComparatorGroup
import composable.ComposableBlock
import content.RowItemContent
import data.ComparatorFunctions
import ui.model2.UserHandle
import helpers.SelectorFunctions
import app.callbacks.CommentListItemState
import items.EntityType
import app.callbacks.MentionState
import kotlinx.coroutines.CoroutineScope
import lazy.LazyScope
import merging.mergeBy
import app.comments.CommentsResponse
import runtime.DisposableScope
import runtime.IntStateImpl
import sections.ItemSection
import semantics.LabeledAction
import semantics.ScrollActionKeys
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import shared.SelectorGroup
import songs.SongEntity
import surface.AttachedSurfaceView
import surface.SurfaceAttachState
import types.ItemTypeFunctions
import unit.SizeSpec
import util.toCommentListItemState
import util.toImmutableList
import Y1.L_2

/**
 * The primary constructor is private, so instances are built through the secondary constructors
 * below, and the case and its captured values stay fixed for the object's life.
 */
class MultiCaseFunction1 private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * All three take the same values with caseIndex last and forward to the primary constructor;
     * each puts the Boolean in a different position, so their JVM signatures differ.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, caseIndex: Int) : this(caseIndex, flag, first, second)
    constructor(first: Any?, flag: Boolean, second: Any?, caseIndex: Int) : this(caseIndex, flag, first, second)
    constructor(flag: Boolean, first: Any?, second: Any?, caseIndex: Int) : this(caseIndex, flag, first, second)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val uiState = arg0 as SemanticsReceiver
                val flow = first as GenerationCall
                val scope = second as CoroutineScope
                // flag picks the axis: true installs page up and page down, false installs page
                // left and page right, each wrapping a PagerSemanticsAction tagged 0 to 3.
                if (flag) {
                    val config = uiState as SemanticsConfig
                    config.set(
                        ScrollActionKeys.pageUp,
                        LabeledAction(null, PagerSemanticsAction(flow, scope, 0)),
                    )
                    config.set(
                        ScrollActionKeys.pageDown,
                        LabeledAction(null, PagerSemanticsAction(flow, scope, 1)),
                    )
                } else {
                    val config = uiState as SemanticsConfig
                    config.set(
                        ScrollActionKeys.pageLeft,
                        LabeledAction(null, PagerSemanticsAction(flow, scope, 2)),
                    )
                    config.set(
                        ScrollActionKeys.pageRight,
                        LabeledAction(null, PagerSemanticsAction(flow, scope, 3)),
                    )
                }
                Unit
            }
            1 -> {
                var state = arg0 as WorkspacesScreenState
                state.copy(
                    projects =
                        (
                            if (!flag) {
                                mergeBy(state.projects, first as List<*>, SelectorGroup(10))
                            } else {
                                first as Iterable<*>
                            }
                        ).sortedWith(ComparatorGroup(2))
                            .toImmutableList(),
                    isLoading = false,
                    isLoadingMore = false,
                    projectsSchema = second as ProjectsSchema?,
                )
            }
            2 -> {
                var state = arg0 as CommentsBottomSheetState
                // A null list counts as zero, so with totalCount 0 and flag false the state comes
                // back unchanged and the paginator is marked ended.
                val existingComments =
                    state.comments?.size
                        ?: 0
                val response = first as CommentsResponse
                val isEndReached =
                    existingComments >= response.totalCount
                val paginator = second as CommentsPaginator

                // Example: 20 comments held against totalCount 30 appends; 30 held against 30
                // appends only when flag is set.
                if (flag || !isEndReached) {
                    val existingList =
                        state.comments ?: emptyList()
                    val newComments =
                        response.results.map { comment
                            ->
                            CommentListItemState(
                                commentId = comment.commentId,
                                entityId = comment.entityId,
                                userId = comment.userId,
                                userDisplayName = comment.userDisplayName,
                                userHandle = comment.userHandle,
                                userAvatarUrl = comment.userAvatarUrl,
                                userCommentsBlocked = comment.userCommentsBlocked,
                                content = comment.content,
                                createdAt = comment.createdAt,
                                numLikes = comment.numLikes,
                                numReplies = comment.numReplies,
                                replies =
                                    comment.replies?.map { reply ->
                                        reply.toCommentListItemState()
                                    },
                                trackTimestamp = comment.trackTimestamp,
                                reactionType = comment.reactionType,
                                userMentions =
                                    comment.userMentions?.map { mention ->
                                        MentionState(mention.start, mention.end, mention.handle, mention.userId)
                                    },
                                entityType =
                                    when (comment.entityType.ordinal) {
                                        // The mapping goes by ordinal; any ordinal above 1 throws
                                        // NoWhenBranchMatchedException and aborts the whole
                                        // update.
                                        0 -> EntityType.Clip
                                        1 ->
                                            EntityType
                                                .Hook
                                        else -> throw NoWhenBranchMatchedException()
                                    },
                            )
                        }

                    val updatedComments =
                        existingList + newComments // Append new comments to the existing list.

                    // Example: 20 held plus 10 new against totalCount 30 gives 30, so endReached
                    // is set and the cursor is kept; 25 against 40 stores nextCursor instead.
                    if (updatedComments.size >= response.totalCount) {
                        paginator.endReached =
                            true
                    } else {
                        // Update the cursor for the next pagination call.
                        paginator.nextPageToken = response.nextCursor
                    }
                    // mentionedUserHandles comes only from top-level comment authors, with
                    // duplicates dropped; replies and userMentions are not read.
                    state.copy(
                        comments = updatedComments,
                        commentsAllowed = response.allowComment,
                        commentsDisabledReason = response.disableReason,
                        commentCount = response.totalCount,
                        isLoading = false,
                        isLoadingMore = false,
                        mentionedUserHandles =
                            updatedComments.map { comment ->
                                UserHandle(comment.userHandle)
                            }.distinct(),
                    )
                } else {
                    paginator.endReached = true
                    state
                }
            }
            3 -> {
                var fadeIn = arg0 as DisposableScope
                DialogHostKt.a(
                    first as NavBackStackEntry,
                    flag,
                    second as List<NavBackStackEntry>,
                    fadeIn,
                )
            }
            4 -> {
                val setSurfaceSize = arg0 as AttachedSurfaceView
                val surface = first as SurfaceAttachState
                // The identity check relinks the view and the state and fires the callback in
                // second only when the view holds another state object, so a repeat invocation
                // does not fire it again.
                if (setSurfaceSize.attachedState !== surface) {
                    surface.view = setSurfaceSize
                    setSurfaceSize.attachedState = surface
                    (second as (Any?) -> Any?).invoke(surface)
                }
                // When the size check holds, the holder follows the layout size; otherwise a fixed
                // 0 by 0 size is set.
                if (SizeSpec.isSameSize(0L, 0L)) {
                    setSurfaceSize.getHolder().setSizeFromLayout()
                } else {
                    setSurfaceSize.getHolder().setFixedSize(0, 0)
                }
                setSurfaceSize.getHolder().setFormat(if (flag) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT)
                setSurfaceSize.setSecure(false)
                Unit
            }
            5 -> {
                val lazyScope = arg0 as LazyScope
                // One lazy item per element, with no key function; every row's content gets the
                // whole list, flag and the callback in second.
                val rowItems = (first as ItemSection).items as List<Any?>
                lazyScope.items(
                    rowItems.size,
                    null,
                    ItemTypeFunctions(rowItems, 1),
                    ComposableBlock(
                        RowItemContent(rowItems, flag, second as (Any?) -> Any?),
                        true,
                        802480018,
                    ),
                )
                Unit
            }
            6 -> {
                val state = arg0 as LibraryScreenState
                // With flag true the list in first is used as is, unsorted; otherwise it is merged
                // into the current songs and sorted. numTotalResults is null when second is null.
                val mySongsList =
                    if (flag
                    ) {
                        first
                    } else {
                        mergeBy(state.mySongsList, first as List<*>, SelectorFunctions(16))
                            .sortedWith(ComparatorFunctions(1))
                    }
                state.copy(
                    isLoading = false,
                    mySongsList = mySongsList as List<SongEntity>,
                    numTotalResults = (second as GetFeedV2ResponseEntity?)?.numTotalResults,
                )
            }
            7 -> {
                // Only true acts, and a null Uri in first's value dispatches nothing.
                if (arg0 as Boolean) {
                    ((first as d0_2<*>).value as Uri?)?.let {
                        (second as SongDetailsViewModel).dispatch(
                            SongDetailsMviEvent.EditSongArtUpload(
                                flag,
                                it,
                            ),
                        )
                    }
                }
                Unit
            }
            8 -> {
                if (arg0 as Boolean) {
                    (first as () -> Any?)()
                } else {
                    (second as SongDetailsViewModel).dispatch(SongDetailsMviEvent.ShowPermissionRationaleDialog(flag))
                }
                Unit
            }
            else -> {
                val layoutResult = arg0 as L_2
                // Acts only when flag is false and f() returns true: sets the holder in first to
                // true and stores b.c(1, false) in the int state.
                if (!flag && layoutResult.f()) {
                    (first as d0_2<Boolean>).value = true
                    val endIndex = layoutResult.b.c(1, false)
                    (second as IntStateImpl).setIntValue(
                        (endIndex),
                    )
                }
                Unit
            }
        }
    }
}
