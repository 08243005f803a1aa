/*
 * Acts as a three-argument composable body whose behaviour is picked by kind, which is fixed by
 * the public constructor used. The private constructor stores every argument as Any?, and invoke
 * casts each field back to the type its constructor accepted. The field names only fit kind 1:
 * under kind 0, followers holds a SongListData and onRetry a SongDetailsViewModel. Both kinds call
 * composer.V() and return early when the changed mask passes the skip test and E() returns true.
 */
package app.clip

import app.dispatch2.ImageButton
import app.listing.LazyListHolder
import app.profile.FollowListProfiles
import app.songdetails.SongDetailsViewModel
import app.songlist.SongListData
import app.state.BooleanStateSource
import app.ui.followers.ScreenType
import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreenKt

/**
 * ModalSheetLambda.kt — composable content lambdas.
 * - kind 0: content of a song's modal bottom sheet
 * - kind 1: pull-to-refresh content of a follow list (empty state or list)
 */
class ModalSheetLambda private constructor(
    private val kind: Int,
    private val followers: Any?,
    private val isRefreshing: Boolean,
    private val showEmpty: Boolean,
    private val emptyState: Any?,
    private val listState: Any?,
    private val onRetry: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Sets kind 1; emptyState and showEmpty arrive in the opposite order to the private
     * constructor and are forwarded by name into its order.
     */
    constructor(
        followers: FollowListProfiles,
        isRefreshing: Boolean,
        emptyState: ScreenType,
        showEmpty: Boolean,
        listState: LazyListHolder,
        onRetry: Function1<Any?, Unit>,
    ) : this(1, followers, isRefreshing, showEmpty, emptyState, listState, onRetry)

    /**
     * Sets kind 0; the song, sheet state source, listener and view model go into fields named for
     * the follow list and are passed unchanged to ImageButton.songActionsSheet.
     */
    constructor(
        followers: SongListData,
        isRefreshing: Boolean,
        showEmpty: Boolean,
        emptyState: BooleanStateSource,
        listState: SongActionListener,
        onRetry: SongDetailsViewModel,
    ) : this(0, followers, isRefreshing, showEmpty, emptyState, listState, onRetry)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        when (kind) {
            0 -> {
                val cardScope = first as x0.u_2
                val composer = second as c1.o_2
                val changed = (third as Number).toInt()

                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                    return
                }

                // Apart from the leading null and the trailing 0, every argument is a stored field
                // cast back to its kind 0 type, in constructor order.
                ImageButton.songActionsSheet(
                    null,
                    followers as SongListData,
                    isRefreshing,
                    showEmpty,
                    emptyState as BooleanStateSource,
                    listState as SongActionListener,
                    onRetry as SongDetailsViewModel,
                    composer,
                    0,
                )
            }

            else -> {
                val boxScope = first as x0.q_2
                val composer = second as c1.o_2
                val changed = (third as Number).toInt()

                if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
                    composer.V()
                    return
                }

                val composerImpl = composer as c1.t_2
                // The empty state is shown only when the list is empty and no refresh is running.
                // An empty list during a refresh still goes to followList, and showEmpty takes no
                // part in this choice; it is only passed on to followList.
                if ((followers as FollowListProfiles).isEmpty() && !isRefreshing) {
                    composerImpl.b0(1495918317)
                    FollowListScreenKt.emptyContent(emptyState as ScreenType, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    // Each branch calls b0 with its own constant and ends with q(false), so both
                    // paths reach exactly one q(false).
                    composerImpl.b0(1496041728)
                    FollowListScreenKt.followList(
                        followers,
                        showEmpty,
                        listState as LazyListHolder,
                        onRetry as Function1<Any?, Unit>,
                        composerImpl,
                        0,
                    )
                    composerImpl.q(false)
                }
            }
        }
    }
}
