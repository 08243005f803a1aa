/*
 * Suspend lambda that compares a MediaVisibility update with the matching song in the library's
 * mySongsList. It reduces the state with DelegatingLambda tag 29 only when the public flag
 * differs. create stores the value in item on a fresh copy, and invoke runs that copy's body once.
 */
package app.library

import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import app.playback.MediaVisibility
import app.remix.DelegatingLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SongStatusSyncAction(
    private val viewModel: LibraryViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    private var item: Any? = null   // MediaVisibility passed to create

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = SongStatusSyncAction(viewModel, completion as Continuation<Any?>)
        copy.item = value
        return copy
    }

    override fun invoke(o: Any?, o1: Continuation<Any?>): Any? {
        val action = create(o, o1) as SongStatusSyncAction
        action.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Only the first song with the clip ID is checked. No match, or an equal isPublic, leaves
        // the state untouched, and a value of another type makes the cast throw.
        val media = item as MediaVisibility
        val state = viewModel.state.flow.value as LibraryScreenState
        val match = state.mySongsList.firstOrNull { it.id == media.clipId }
        if (match != null && match.isPublic != media.isPublic) {
            viewModel.reduce(DelegatingLambda(29, match, media))
        }
        return Unit
    }
}
