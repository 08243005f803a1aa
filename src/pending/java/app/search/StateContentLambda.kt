/*
 * Provides one four-argument callable whose behaviour is fixed by the constructor used: each
 * constructor sets mode to a fixed value and fills the same ten fields with different kinds of
 * inputs, so a field's name matches its role only in mode 2. invoke casts its four arguments
 * according to mode and then renders a search results area, an action sheet body, or one comment
 * row. In every mode, callbacks handed to child content follow one caching pattern: the value
 * returned by composerImpl.P() is kept unless an input check reports a change or the value is
 * identical to c1.n_2.a, in which case a new lambda is built, passed to m0 and used. The fourth
 * argument is an integer of bit flags that, with the per-input checks, decides which cached
 * lambdas are rebuilt and, in modes 1 and 2, whether the body runs or V() is called instead.
 */
package app.search

import actionsheet.ActionSheetClip
import actionsheet.ActionSheetDetails
import actionsheet.ActionSheetLambda
import actionsheet.ActionSheetLoading
import actionsheet.ActionSheetPlaylist
import actionsheet.ActionSheetSong
import actionsheet.ActionSheetState
import callbacks.BoundCallbackLambda
import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.common_networking.remote.session.User
import com.calvazo.android.ui.bottom_sheets.comments.CommentEntityLambda
import com.calvazo.android.ui.bottom_sheets.comments.CommentReactLambda
import com.calvazo.android.ui.bottom_sheets.comments.CommentViewModelLambda
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.bottom_sheets.playlists.PlaylistsSheetContent
import com.calvazo.android.ui.screens.hooks.clip.ClipSheetContent
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import commentactions.CommentFocusLambda
import commentactions.CommentScopeLambda
import app.callbacks.CommentListItemState
import commentmodel.CommentType
import details.DetailsSheetContent
import entity.EntityType

/**
 * Composable content lambdas sharing one class; [mode] selects the explore search results (0),
 * the action sheet (1) or a comment list item (2).
 */
class StateContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke handles 0 and 1 explicitly and treats
     * every other value through its else branch, the comment-row path.
     */
    @JvmField
    val mode: Int

    /**
     * A Function1 in every mode: mode 0 passes it into SearchResultsLambda, mode 1 into the clip
     * content and into BoundCallbackLambda for playlists and details, and mode 2 into
     * SearchCallbackLambda.
     */
    @JvmField
    val onDismiss: Function1<*, *>

    /**
     * Declared as the general Function type because modes 0 and 1 store a Function1 here while
     * mode 2 stores a Function0; invoke casts it to the kind its mode expects.
     */
    @JvmField
    val sourceFor: Function<*>

    /**
     * This and the following Any? fields hold different types per mode (callbacks, lists, states
     * or a view model), and invoke casts each one back according to mode, so storing a mode-0
     * value and reading it under another mode fails with a ClassCastException.
     */
    @JvmField
    val scope: Any?

    @JvmField
    val userId: Any?

    @JvmField
    val songs: Any?

    @JvmField
    val state: Any?

    @JvmField
    val entityId: Any?

    @JvmField
    val commentEntityType: Any?

    @JvmField
    val viewModel: Any?

    @JvmField
    val reactionState: Any?

    constructor(
        onDismiss: Function1<*, *>,
        sourceFor: Function1<*, *>,
        scope: Function1<*, *>,
        userId: Function1<*, *>,
        songs: Function2<*, *, *>,
        state: Function2<*, *, *>,
        entityId: Function1<*, *>,
        commentEntityType: Function1<*, *>,
        viewModel: Function1<*, *>,
        reactionState: Function1<*, *>
    ) {
        // Action-sheet form, where every slot is a callback: songs serves the clip and details
        // content, state the playlists content, and entityId, commentEntityType, viewModel and
        // reactionState become the four song actions built with indices 0 to 3.
        mode = 1
        this.onDismiss = onDismiss
        this.sourceFor = sourceFor
        this.scope = scope
        this.userId = userId
        this.songs = songs
        this.state = state
        this.entityId = entityId
        this.commentEntityType = commentEntityType
        this.viewModel = viewModel
        this.reactionState = reactionState
    }

    constructor(
        songs: List<*>,
        state: CommentsBottomSheetState,
        entityId: String?,
        commentEntityType: EntityType,
        viewModel: CommentsBottomSheetViewModel,
        onDismiss: Function1<*, *>,
        reactionState: t1.q_2,
        sourceFor: Function0<*>,
        scope: mf.B_2,
        userId: String?
    ) {
        // Comment-row form: here each field holds what its name says, and songs is the list that
        // invoke indexes with the row position it receives as p2.
        mode = 2
        this.songs = songs
        this.state = state
        this.entityId = entityId
        this.commentEntityType = commentEntityType
        this.viewModel = viewModel
        this.onDismiss = onDismiss
        this.reactionState = reactionState
        this.sourceFor = sourceFor
        this.scope = scope
        this.userId = userId
    }

    constructor(
        songs: x0.v0_2,
        state: SearchListStates,
        entityId: ExploreSearchScreenState,
        commentEntityType: gf.b_2,
        onDismiss: Function1<*, *>,
        sourceFor: Function1<*, *>,
        scope: Function1<*, *>,
        viewModel: gf.b_2,
        reactionState: gf.b_2,
        userId: Function1<*, *>
    ) {
        // Search-results form: songs holds the content padding, state the per-section list states,
        // entityId the screen state, and commentEntityType, viewModel and reactionState three
        // gf.b_2 values, while onDismiss, sourceFor, scope and userId are callbacks forwarded into
        // SearchResultsLambda.
        mode = 0
        this.songs = songs
        this.state = state
        this.entityId = entityId
        this.commentEntityType = commentEntityType
        this.onDismiss = onDismiss
        this.sourceFor = sourceFor
        this.scope = scope
        this.viewModel = viewModel
        this.reactionState = reactionState
        this.userId = userId
    }

    /**
     * Arguments are cast per mode, so a caller passing values of other types gets a
     * ClassCastException; p4 is always read as a Number and converted to the Int flag word used by
     * the change checks.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            0 -> {
                p1 as o0.j_2
                val currentState = p2 as SearchResultsState
                val composer = p3 as c1.o_2
                val changed = (p4 as Number).toInt()
                // The padding is used in both branches: around the loading box and, in the list
                // branch, both in the modifier and through x0.c_2.e as list padding.
                val contentPadding = songs as x0.v0_2
                // While loading, only the loading box is emitted; no list state is looked up and
                // the cached list content is neither read nor rebuilt, so it is rebuilt on the
                // next non-loading pass only if its inputs changed.
                if (currentState.isLoading) {
                    // Centered loading box filling the available space
                    val composerImpl = composer as c1.t_2
                    composerImpl.b0(-1242670505)
                    val alignment = o1.c_2.e
                    val modifier = x0.c_2.n(androidx.compose.foundation.layout.d_2.c, contentPadding)
                    val measurePolicy = x0.n_2.d(alignment, false)
                    // keyHash is compared with composerImpl.P() below; a_2.r is called with it
                    // only when the two differ or when composerImpl.S is true.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = o1.a_2.c(composerImpl, modifier)
                    val nodeFactory = N1.k.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    c1.b_2.A(N1.k.g, composerImpl, measurePolicy)
                    c1.b_2.A(N1.k.f, composerImpl, localMap)
                    val setKeyHash = N1.k.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.b_2.A(N1.k.d, composerImpl, materializedModifier)
                    p7.l_2.i(null, composerImpl, 0, 1)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as c1.t_2
                    composerImpl.b0(-1242225438)
                    val listPadding = x0.c_2.e(contentPadding, composerImpl)
                    // The list state is chosen by currentState.section through stateFor, so the
                    // list receives whatever state SearchListStates holds for the section
                    // currently shown.
                    val listState = (state as SearchListStates).stateFor(currentState.section)
                    val modifier = x0.c_2.g(o1.r.b, contentPadding)
                    composerImpl.b0(375577607)
                    val screenState = entityId as ExploreSearchScreenState
                    // The results state counts as changed either when the 0x30 bits of changed
                    // equal 32, or when the 0x70 bits XOR 0x30 exceed 32 and g(currentState) is
                    // true. For changed = 0x20 the second test holds directly; for changed = 0 the
                    // XOR gives 48, so g decides; for changed = 0x10 the XOR gives 32 and the
                    // masked value is 16, so the results state alone never marks it invalid. The
                    // other inputs are checked with g or i regardless of the flags.
                    val invalid = composerImpl.i(screenState) or
                        ((((changed and 0x70) xor 0x30) > 32 && composerImpl.g(currentState)) || (changed and 0x30) == 32) or
                        composerImpl.g(commentEntityType as gf.b_2) or composerImpl.g(onDismiss) or
                        composerImpl.g(sourceFor as Function1<*, *>) or composerImpl.g(scope as Function1<*, *>) or
                        composerImpl.i(viewModel as gf.b_2) or composerImpl.i(reactionState as gf.b_2) or
                        composerImpl.g(userId as Function1<*, *>)
                    var remembered = composerImpl.P()
                    // Rebuild the list content only when one of its inputs changed
                    if (invalid || remembered === c1.n_2.a) {
                        val callback = onDismiss
                        val sourceCallback = sourceFor as Function1<*, *>
                        val firstList = commentEntityType as gf.b_2
                        val secondList = viewModel as gf.b_2
                        val thirdList = reactionState as gf.b_2
                        val scopeCallback = scope as Function1<*, *>
                        val userCallback = userId as Function1<*, *>
                        // The three gf.b_2 values and four callbacks are passed in a different
                        // order from the field declarations, so the argument positions here, not
                        // the field names, decide what SearchResultsLambda gets.
                        val listContent = SearchResultsLambda(
                            screenState, currentState, firstList, secondList, thirdList,
                            callback, sourceCallback, scopeCallback, userCallback, 0
                        )
                        composerImpl.m0(listContent)
                        remembered = listContent
                    }
                    val content = remembered as Function1<*, *>
                    composerImpl.q(false)
                    // The content passed here is the remembered instance, so when no input changed
                    // W8.r.e receives the same lambda object as on the previous pass.
                    W8.r.e(modifier, listState, listPadding, null, null, null, false, null, content, composerImpl, 0, 504)
                    composerImpl.q(false)
                }
            }
            1 -> {
                p1 as x0.u_2
                val sheetState = p2 as ActionSheetState
                val composer = p3 as c1.o_2
                var changed = (p4 as Number).toInt()
                // When the 0x30 bits are clear, the state's change is computed here and folded in:
                // 32 if the check reports a change, 16 otherwise. Bit 0x40 picks i(sheetState)
                // over g(sheetState) for that check.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (
                        if ((changed and 0x40) == 0) (composer as c1.t_2).g(sheetState) else (composer as c1.t_2).i(sheetState)
                    ) 32 else 16
                }
                // 0x91 masks bits 0x80, 0x10 and 0x01; the value 144 requires 0x80 and 0x10 set
                // and 0x01 clear. For changed = 0x80 with an unchanged state, 16 is added, giving
                // 0x90 = 144, so E() decides whether V() is called instead of rendering.
                if ((changed and 0x91) == 144 && (composer as c1.t_2).E()) {
                    (composer as c1.t_2).V()
                } else if (sheetState == ActionSheetLoading) {
                    val composerImpl = composer as c1.t_2
                    composerImpl.b0(-689650061)
                    x0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.c)
                    composerImpl.q(false)
                } else if (sheetState is ActionSheetClip) {
                    val composerImpl = composer as c1.t_2
                    composerImpl.b0(-689646124)
                    // Clip content gets onDismiss, three Function1 callbacks and the songs
                    // Function2 directly, with no cached wrappers.
                    val clip = sheetState.clip
                    val onSongsAction = songs as Function2<*, *, *>
                    ClipSheetContent.render(
                        clip, onDismiss, sourceFor as Function1<*, *>, scope as Function1<*, *>,
                        userId as Function1<*, *>, onSongsAction, composerImpl, 0
                    )
                    composerImpl.q(false)
                } else {
                    // States are tested in the order Loading, Clip, Playlist, Song, Details; any
                    // other ActionSheetState reaches the throw below.
                    val isPlaylist = sheetState is ActionSheetPlaylist
                    val empty = c1.n_2.a
                    val callback = onDismiss
                    if (isPlaylist) {
                        val composerImpl = composer as c1.t_2
                        composerImpl.b0(96231338)
                        val song = (sheetState as ActionSheetPlaylist).song
                        // The playlists content receives both the song's metadata id and the whole
                        // song, plus an onClose lambda that wraps onDismiss and is rebuilt only
                        // when g(callback) reports a change.
                        val songId = song.metadata.id
                        composerImpl.b0(-689627802)
                        val callbackChanged = composerImpl.g(callback)
                        var remembered = composerImpl.P()
                        if (callbackChanged || remembered === empty) {
                            remembered = BoundCallbackLambda(6, callback)
                            composerImpl.m0(remembered)
                        }
                        val onClose = remembered as Function0<*>
                        composerImpl.q(false)
                        PlaylistsSheetContent.render(
                            null, songId, onClose, state as Function2<*, *, *>, null, song, composerImpl, 0, 17
                        )
                        composerImpl.q(false)
                    } else {
                        val isSong = sheetState is ActionSheetSong
                        if (isSong) {
                            val composerImpl = composer as c1.t_2
                            composerImpl.b0(-689620352)
                            val songState = sheetState as ActionSheetSong
                            val song = songState.song
                            composerImpl.b0(-689615884)
                            val firstCallback = entityId as Function1<*, *>
                            // stateFlags is shared by the four action checks below. If the 0x70
                            // bits equal 32, all four actions are rebuilt even when their
                            // callbacks are unchanged; otherwise the state counts only when bit
                            // 0x40 is set and i(sheetState) is true, so with changed = 0x10 only a
                            // changed callback triggers a rebuild.
                            val stateFlags = changed and 0x70
                            val firstInvalid = composerImpl.g(firstCallback) or
                                (stateFlags == 32 || (changed and 0x40) != 0 && composerImpl.i(sheetState))
                            var firstRemembered = composerImpl.P()
                            if (firstInvalid || firstRemembered === empty) {
                                // The integer passed to ActionSheetLambda (0 to 3) pairs each
                                // callback with its position, and the four results reach N5.I_2.e
                                // in that same order together with the song and songState.info.
                                firstRemembered = ActionSheetLambda(firstCallback, sheetState, 0)
                                composerImpl.m0(firstRemembered)
                            }
                            val firstAction = firstRemembered as Function1<*, *>
                            composerImpl.q(false)
                            composerImpl.b0(-689613293)
                            val secondCallback = commentEntityType as Function1<*, *>
                            val secondInvalid = composerImpl.g(secondCallback) or
                                (stateFlags == 32 || (changed and 0x40) != 0 && composerImpl.i(sheetState))
                            var secondRemembered = composerImpl.P()
                            if (secondInvalid || secondRemembered === empty) {
                                secondRemembered = ActionSheetLambda(secondCallback, sheetState, 1)
                                composerImpl.m0(secondRemembered)
                            }
                            val secondAction = secondRemembered as Function1<*, *>
                            composerImpl.q(false)
                            composerImpl.b0(-689610667)
                            val thirdCallback = viewModel as Function1<*, *>
                            val thirdInvalid = composerImpl.g(thirdCallback) or
                                (stateFlags == 32 || (changed and 0x40) != 0 && composerImpl.i(sheetState))
                            var thirdRemembered = composerImpl.P()
                            if (thirdInvalid || thirdRemembered === empty) {
                                thirdRemembered = ActionSheetLambda(thirdCallback, sheetState, 2)
                                composerImpl.m0(thirdRemembered)
                            }
                            val thirdAction = thirdRemembered as Function1<*, *>
                            composerImpl.q(false)
                            composerImpl.b0(-689607781)
                            val fourthCallback = reactionState as Function1<*, *>
                            val fourthInvalid = composerImpl.g(fourthCallback) or
                                (stateFlags == 32 || (changed and 0x40) != 0 && composerImpl.i(sheetState))
                            var fourthRemembered = composerImpl.P()
                            if (fourthInvalid || fourthRemembered === empty) {
                                fourthRemembered = ActionSheetLambda(fourthCallback, sheetState, 3)
                                composerImpl.m0(fourthRemembered)
                            }
                            val fourthAction = fourthRemembered as Function1<*, *>
                            composerImpl.q(false)
                            N5.I_2.e(song, songState.info, firstAction, secondAction, thirdAction, fourthAction, composerImpl, 0)
                            composerImpl.q(false)
                        } else {
                            // A state that matched none of the five kinds stops here: the
                            // exception is built by a_2.q and thrown, so nothing is rendered for
                            // it.
                            if (sheetState !is ActionSheetDetails) {
                                throw com.revenuecat.purchases.ui.revenuecatui.components.a_2.q(
                                    -689650724,
                                    composer as c1.t_2, false
                                )
                            }
                            val composerImpl = composer as c1.t_2
                            composerImpl.b0(97146551)
                            val details = sheetState.details
                            composerImpl.b0(-689596840)
                            val onSongsAction = songs as Function2<*, *, *>
                            // Uses the same state-change rule as the song actions, but keyed on
                            // the songs callback, which A0.A_2 wraps together with the current
                            // sheet state to form onSelect.
                            val selectInvalid = composerImpl.g(onSongsAction) or
                                ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.i(sheetState))
                            var selectRemembered = composerImpl.P()
                            if (selectInvalid || selectRemembered === empty) {
                                selectRemembered = A0.A_2(22, onSongsAction, sheetState)
                                composerImpl.m0(selectRemembered)
                            }
                            val onSelect = selectRemembered as Function1<*, *>
                            // The Boolean returned by a_2.u, together with the c1.n_2.a check,
                            // decides whether the close lambda wrapping onDismiss is rebuilt with
                            // BoundCallbackLambda(7, ...).
                            val callbackChanged = com.revenuecat.purchases.ui.revenuecatui.components.a_2.u(
                                composerImpl, false,
                                -689599898, callback
                            )
                            var closeRemembered = composerImpl.P()
                            if (callbackChanged || closeRemembered === empty) {
                                closeRemembered = BoundCallbackLambda(7, callback)
                                composerImpl.m0(closeRemembered)
                            }
                            val onClose = closeRemembered as Function0<*>
                            composerImpl.q(false)
                            // The details value is passed last, after the close and select
                            // lambdas.
                            DetailsSheetContent.render(0, onClose, onSelect, composerImpl, details)
                            composerImpl.q(false)
                        }
                    }
                }
            }
            else -> {
                // p2 is the row position into songs; a value outside the list fails at the list
                // lookup below with an IndexOutOfBoundsException.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as c1.o_2
                val changed = (p4 as Number).toInt()
                // Flags are completed per argument when their bits are clear: bits 6 for the item
                // scope get 4 or 2, bits 0x30 for the index get 32 or 16. For changed = 0x80 with
                // no reported changes, dirty becomes 0x80 or 2 or 16 = 0x92.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as c1.t_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as c1.t_2).e(index)) 32 else 16
                }
                // 0x93 masks bits 0x80, 0x10, 0x02 and 0x01; with dirty = 0x92 the masked value is
                // 146, so shouldCompose is false and forceFlag is 0, leaving S to decide whether
                // the row is emitted or V() is called.
                val shouldCompose = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composerImpl = composer as c1.t_2
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    // Each list element must be a CommentListItemState; its commentId keys both
                    // the replies map and the replies-loading map.
                    val song = (songs as List<*>)[index] as CommentListItemState
                    composerImpl.b0(-1303127689)
                    val sheetState = state as CommentsBottomSheetState
                    val repliesLoading = sheetState.commentRepliesLoadingMap[song.commentId]
                    // A comment with no entry in commentRepliesLoadingMap counts as not loading,
                    // and repliesState stays null when commentRepliesMap has no entry for it.
                    val isLoadingReplies = repliesLoading ?: false
                    val repliesState = sheetState.commentRepliesMap[song.commentId]
                    val commentReactLoadingMap = sheetState.commentReactLoadingMap
                    val user: User? = sheetState.user
                    var clipLabel: String? = null
                    val currentUserId = user?.id
                    // Null compares equal to null here, so a null entityId with no signed-in user
                    // gives true; isCommentAuthor below behaves the same way for a null authorId.
                    val isEntityOwner = (entityId as String?) == currentUserId
                    val latestUser: User? = sheetState.user
                    val latestUserId = latestUser?.id
                    val isCommentAuthor = song.authorId == latestUserId
                    val mentionsGateEnabled = sheetState.isMentionsGateEnabled
                    composerImpl.b0(1204988741)
                    val hookType = EntityType.Hook
                    val entityType = commentEntityType as EntityType
                    // Clip comments shown under a hook get an extra label
                    if (entityType == hookType) {
                        val clipType = CommentType.Clip
                        if (song.type == clipType) {
                            // clipLabel stays null unless the entity is a Hook and the comment's
                            // type is Clip; the text comes from s8.a_2.w.
                            clipLabel = s8.a_2.w(composerImpl, 2131886930)
                        }
                    }
                    composerImpl.q(false)
                    // isClip depends only on the entity type, not on the comment's own type.
                    val isClip = entityType == EntityType.Clip
                    composerImpl.b0(1204910324)
                    val commentsViewModel = viewModel as CommentsBottomSheetViewModel
                    // The react lambda is rebuilt when either the view model or this row's item
                    // reports a change through i.
                    val reactInvalid = composerImpl.i(commentsViewModel) or composerImpl.i(song)
                    var reactRemembered = composerImpl.P()
                    val empty = c1.n_2.a
                    if (reactInvalid || reactRemembered === empty) {
                        reactRemembered = CommentReactLambda(commentsViewModel, song)
                        composerImpl.m0(reactRemembered)
                    }
                    val onReact = reactRemembered as Function3<*, *, *, *>
                    composerImpl.q(false)
                    composerImpl.b0(1204892469)
                    val callback = onDismiss
                    val callbackChanged = composerImpl.g(callback)
                    var callbackRemembered = composerImpl.P()
                    if (callbackChanged || callbackRemembered === empty) {
                        // This wrapper depends only on onDismiss, so it is reused across passes
                        // while that callback reports no change.
                        callbackRemembered = SearchCallbackLambda(7, callback)
                        composerImpl.m0(callbackRemembered)
                    }
                    val onCallback = callbackRemembered as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.b0(1204897288)
                    val viewModelChanged = composerImpl.i(commentsViewModel)
                    var viewModelRemembered = composerImpl.P()
                    if (viewModelChanged || viewModelRemembered === empty) {
                        viewModelRemembered = CommentViewModelLambda(commentsViewModel)
                        composerImpl.m0(viewModelRemembered)
                    }
                    val onViewModelAction = viewModelRemembered as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.b0(1204950706)
                    val focusItemInvalid = composerImpl.i(commentsViewModel) or composerImpl.i(song)
                    val focusState = reactionState as t1.q_2
                    // The focus lambda combines the view model, the row item and the focus state,
                    // and is rebuilt if any of the three reports a change.
                    val focusInvalid = focusItemInvalid or composerImpl.g(focusState)
                    var focusRemembered = composerImpl.P()
                    if (focusInvalid || focusRemembered === empty) {
                        focusRemembered = CommentFocusLambda(0, commentsViewModel, song, focusState)
                        composerImpl.m0(focusRemembered)
                    }
                    val onFocusAction = focusRemembered as Function0<*>
                    composerImpl.q(false)
                    composerImpl.b0(1204957212)
                    val sourceViewModelChanged = composerImpl.i(commentsViewModel)
                    val source = sourceFor as Function0<*>
                    val sourceInvalid = sourceViewModelChanged or composerImpl.g(source)
                    var sourceRemembered = composerImpl.P()
                    if (sourceInvalid || sourceRemembered === empty) {
                        // G0.W receives 3, the view model and the sourceFor Function0, and is
                        // rebuilt when either of the last two changes.
                        sourceRemembered = G0.W(3, commentsViewModel, source)
                        composerImpl.m0(sourceRemembered)
                    }
                    val onSourceAction = sourceRemembered as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.b0(1204964362)
                    val coroutineScope = scope as mf.B_2
                    // The scope lambda's inputs are the coroutine scope, view model, userId and
                    // entity type, none of them tied to the row item.
                    val scopeChanged = composerImpl.i(coroutineScope) or composerImpl.i(commentsViewModel)
                    val loggedInUserId = userId as String?
                    val scopeInvalid = scopeChanged or composerImpl.g(loggedInUserId) or composerImpl.g(entityType)
                    var scopeRemembered = composerImpl.P()
                    if (scopeInvalid || scopeRemembered === empty) {
                        scopeRemembered = CommentScopeLambda(coroutineScope, commentsViewModel, loggedInUserId, entityType)
                        composerImpl.m0(scopeRemembered)
                    }
                    val onScopeAction = scopeRemembered as Function1<*, *>
                    composerImpl.q(false)
                    composerImpl.b0(1204934468)
                    val entityInvalid = composerImpl.i(commentsViewModel) or composerImpl.i(song) or composerImpl.g(entityType)
                    var entityRemembered = composerImpl.P()
                    if (entityInvalid || entityRemembered === empty) {
                        // Rebuilt when the view model, the row item or the entity type reports a
                        // change.
                        entityRemembered = CommentEntityLambda(commentsViewModel, song, entityType)
                        composerImpl.m0(entityRemembered)
                    }
                    val onEntityAction = entityRemembered as Function0<*>
                    composerImpl.q(false)
                    // entityId is passed again alongside the two ownership flags, so A1_2.b
                    // receives both the raw id and the comparisons derived from it.
                    A1_2.b(
                        null, song, repliesState, onReact, onCallback, onViewModelAction, onFocusAction,
                        onSourceAction, onScopeAction, onEntityAction, isLoadingReplies, commentReactLoadingMap,
                        entityId as String?, isEntityOwner, isCommentAuthor, clipLabel, isClip, mentionsGateEnabled,
                        composerImpl, 64, 0, 1
                    )
                    composerImpl.q(false)
                } else {
                    // Taken when S returns false for the flags computed above; nothing from the
                    // list is read on this path.
                    composerImpl.V()
                }
            }
        }
    }
}
