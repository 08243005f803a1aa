/*
 * Holds three composable bodies in one class. The constructor used fixes kind, and every other
 * value is stored as Any? and cast back in invoke. Kind 0 wraps a freshly built SongActionsLambda
 * for ImageButton.section. Kind 1 emits two or three UiComponents.actionItem rows, and kind 2
 * builds a lazy list through ProfileNameFormatter.lazyList. Every kind runs the same skip check
 * first. In kinds 1 and 2, each click or content lambda is taken from P() and replaced through m0
 * only when its inputs report a change or P() returns c1.n_2.a.
 */
package app.clip

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import app.dispatch2.ImageButton
import app.reaction.Reaction
import app.search.ActionLambda
import app.search.SearchContentLambda
import app.songactions.SongActionsLambda2
import app.songdetails.SongDetailsViewModel
import app.songlist.SongListData
import app.state.BooleanStateSource
import app.task2.ProfileNameFormatter
import app.ui.common.UiComponents
import app.ui.components.SongActionLambda
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel

/**
 * PlaylistContentLambda — composable content lambdas.
 * - kind 0: lazy list item wrapping the song actions content
 * - kind 1: grouped song actions card (optional edit action, reaction toggle, third action)
 * - kind 2: pull-to-refresh content of the playlist screen
 */
class PlaylistContentLambda private constructor(
    private val kind: Int,
    private val item: Any?,
    private val actions: Any?,
    private val session: Any?,
    private val navigator: Any?,
    private val onClick: Any?,
    private val stateGroup: c1.d0_2,
    private val stateHolder: Any?,
    private val scrollState: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    // kind 2: playlist pull-to-refresh content
    constructor(
        onClickAction: Function0<Unit>,
        actionsFn: Function1<Any?, Unit>,
        context: Context,
        stateGroup: c1.d0_2,
        stateHolder: c1.d0_2,
        scrollState: c1.d0_2,
        item: PlaylistScreenState,
        navigator: PlaylistViewModel,
    ) : this(2, item, actionsFn, context, navigator, onClickAction, stateGroup, stateHolder, scrollState)

    // kind 1: grouped song actions card
    constructor(
        actions: SongActions,
        item: SongListData,
        session: mf.B_2,
        navigator: BooleanStateSource,
        stateHolder: SongDetailsViewModel,
        scrollState: SongActionListener,
        onClick: String,
        stateGroup: c1.d0_2,
    ) : this(1, item, actions, session, navigator, onClick, stateGroup, stateHolder, scrollState)

    // kind 0: lazy list item
    constructor(
        item: SongListData,
        stateGroup: c1.d0_2,
        actions: SongActions,
        session: mf.B_2,
        navigator: BooleanStateSource,
        scrollState: SongActionListener,
        onClick: BooleanStateSource,
        stateHolder: c1.d0_2,
    ) : this(0, item, actions, session, navigator, onClick, stateGroup, stateHolder, scrollState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        // kind is set only by the three public constructors, so the else branch covers kind 2 and
        // each branch's casts match the types its constructor accepted.
        when (kind) {
            0 -> {
                val context = first as LazyItemScope
                val composer = second as c1.o_2
                val changed = (third as Number).toInt()

                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                    return
                }

                // The handler is not taken from P(), so a new SongActionsLambda is built each time
                // this branch composes. It receives all eight stored values in the kind 0
                // constructor's order and is paired with a constant key in k1.e_2.e.
                ImageButton.section(
                    null,
                    k1.e_2.e(
                        678669515,
                        SongActionsLambda(
                            item as SongListData,
                            stateGroup,
                            actions as SongActions,
                            session as mf.B_2,
                            navigator as BooleanStateSource,
                            scrollState as SongActionListener,
                            onClick as BooleanStateSource,
                            stateHolder as c1.d0_2,
                        ),
                        composer,
                    ),
                    composer,
                    48,
                    1,
                )
            }

            1 -> {
                val context = first as x0.u_2
                val composer = second as c1.o_2
                val changed = (third as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                    return
                }

                val composerImpl = composer as c1.t_2
                // This b0 is matched by the q(false) placed after the canEdit block, which is
                // reached on both paths.
                composerImpl.b0(-443660379)

                val songActions = actions as SongActions
                val song = item as SongListData
                // canEdit decides whether the edit row and its divider appear; when it is false,
                // the card starts at the reaction row and shows two rows instead of three.
                val canEdit = songActions.canEdit(song)

                // Each P() result below is compared by identity with c1.n_2.a; a match forces a
                // new lambda to be built and passed to m0.
                val empty = c1.n_2.a
                val sheetState = navigator as BooleanStateSource
                val coroutineScope = session as mf.B_2

                if (canEdit) {
                    val text = s8.a_2.w(composerImpl, 2131887044)
                    composerImpl.b0(-443652233)
                    val invalid = composerImpl.i(coroutineScope) or composerImpl.g(sheetState)
                    var rememberedValue = composerImpl.P()
                    if (invalid || rememberedValue === empty) {
                        // Only coroutineScope and sheetState are checked above, so a change to
                        // stateGroup alone reuses the stored SongActionLambda.
                        rememberedValue = SongActionLambda(coroutineScope, stateGroup, sheetState, 8)
                        composerImpl.m0(rememberedValue)
                    }
                    val onEdit = rememberedValue as Function0<Unit>
                    composerImpl.q(false)

                    UiComponents.actionItem(
                        text,
                        null,
                        2131231508,
                        false,
                        false,
                        0L,
                        null,
                        null,
                        onEdit,
                        composerImpl,
                        0,
                        250,
                    )

                    ImageButton.divider(composerImpl, 0)
                }

                composerImpl.q(false)

                val dislike = Reaction.DISLIKE
                // The text follows the current reaction. A song whose reaction equals
                // Reaction.DISLIKE gets the first constant, and any other reaction gets the
                // second.
                val text2 = s8.a_2.w(
                    composerImpl,
                    if (song.reaction == dislike) 2131886392 else 2131886391,
                )

                composerImpl.b0(-443627532)
                val details = stateHolder as SongDetailsViewModel
                // The reaction handler is an ActionLambda built with the constant 12 over
                // songActions, song and details, and it is rebuilt only when one of those three
                // reports a change.
                val invalid2 = composerImpl.i(songActions) or composerImpl.g(song) or composerImpl.g(details)
                var rememberedValue2 = composerImpl.P()
                if (invalid2 || rememberedValue2 === empty) {
                    rememberedValue2 = ActionLambda(12, songActions, song, details)
                    composerImpl.m0(rememberedValue2)
                }
                val onReaction = rememberedValue2 as Function0<Unit>
                composerImpl.q(false)

                UiComponents.actionItem(text2, null, 2131231602, false, false, 0L, null, null, onReaction, composerImpl, 0, 250)

                val text3 = s8.a_2.w(composerImpl, 2131887042)

                composerImpl.b0(-443612783)
                val listener = scrollState as SongActionListener
                val label = onClick as String
                // listener is the SongActionListener held in scrollState, and label is the String
                // passed as onClick to the kind 1 constructor. A change to any of these six
                // inputs, such as a new label, replaces the stored SongActionsLambda2.
                val changed2 = composerImpl.i(songActions) or composerImpl.g(song) or composerImpl.i(coroutineScope) or
                    composerImpl.g(sheetState) or composerImpl.i(listener) or composerImpl.g(label)

                var rememberedValue3 = composerImpl.P()
                if (changed2 || rememberedValue3 === empty) {
                    val lambda = SongActionsLambda2(sheetState, songActions, listener, label, coroutineScope, song)
                    composerImpl.m0(lambda)
                    rememberedValue3 = lambda
                }
                val onAction = rememberedValue3 as Function0<Unit>
                composerImpl.q(false)
                UiComponents.actionItem(text3, null, 2131231086, false, false, 0L, null, null, onAction, composerImpl, 0, 250)
            }

            else -> {
                val context = first as x0.q_2
                val composer = second as c1.o_2
                var changed = third as Number
                var changedBits = changed.toInt()

                // When both bits of 6 are clear, the state of context is filled in: 4 if
                // g(context) returns true, otherwise 2. For example, third 16 with g false becomes
                // 18.
                if ((changedBits and 6) == 0) {
                    changedBits = changedBits or if ((composer as c1.t_2).g(context)) 4 else 2
                }
                // This test needs 0x10 and 0x02 set and 0x01 clear. A value of 18 masks to 18 and
                // can skip when E() is true, while 20 masks to 16 and always recomposes.
                if ((changedBits and 0x13) == 18 && (composer as c1.t_2).E()) {
                    composer.V()
                    return
                }

                val modifier = x0.c_2.i(androidx.compose.foundation.layout.d_2.c)
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 200, 0.0f, 0.0f, 13)

                val composerImpl = composer as c1.t_2
                composerImpl.b0(1816026655)

                // The first term forces a rebuild when context carries the value 4, e.g. 20 and
                // 0xe = 4. The other five terms cover item, actions, session, navigator and
                // onClick.
                val i1 = ((changedBits and 0xe) == 4) or composerImpl.i(item as PlaylistScreenState) or
                    composerImpl.g(actions as Function1<Any?, Unit>) or composerImpl.i(session as Context) or
                    composerImpl.i(navigator as PlaylistViewModel) or composerImpl.g(onClick as Function0<Unit>)
                var rememberedValue = composerImpl.P()

                if (i1 || rememberedValue === c1.n_2.a) {
                    // stateGroup, stateHolder and scrollState are passed to SearchContentLambda
                    // but are not among the checks above, so a change to them alone keeps the
                    // stored content lambda.
                    val searchContentKt = SearchContentLambda(
                        item,
                        context,
                        navigator,
                        stateGroup,
                        actions,
                        session,
                        stateHolder as c1.d0_2,
                        onClick,
                        scrollState as c1.d0_2,
                        3,
                    )

                    composerImpl.m0(searchContentKt)
                    rememberedValue = searchContentKt
                }
                val content = rememberedValue as Function1<Any?, Unit>
                composerImpl.q(false)
                // content is the stored SearchContentLambda cast to a one-argument function and
                // passed to lazyList with the modifier and padding built above; the remaining
                // arguments are constants or null.
                ProfileNameFormatter.lazyList(modifier, null, contentPadding, null, null, null, false, null, content, composerImpl, 384, 506)
            }
        }
    }
}
