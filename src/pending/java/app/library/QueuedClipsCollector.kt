/*
 * Suspend lambda that turns each feed response into the set of clip IDs whose status is queued or
 * submitted. It stores that set in the view model's songGenerationStateManager and then reduces
 * the library state with a tag 0 DispatchLambda. create makes a copy that holds the received
 * response in feed, and invoke runs that copy's body once directly. A null response clears the set
 * without touching the library state.
 */
package app.library

import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import com.calvazo.android.ui.screens.home.library.LibraryViewModel
import network.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Receives feed responses and publishes the IDs of clips that are still queued or submitted.
 */
class QueuedClipsCollector(
    private val viewModel: LibraryViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ApiResponse?, Continuation<Any?>, Any?> {

    private var feed: ApiResponse? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = QueuedClipsCollector(viewModel, completion as Continuation<Any?>)
        collector.feed = value as ApiResponse?
        return collector
    }

    override fun invoke(o: ApiResponse?, o1: Continuation<Any?>): Any? {
        val collector = create(o, o1) as QueuedClipsCollector
        collector.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in as the result before any state is touched.
        result.getOrThrow()
        val apiResponse = feed
        val stateManager = viewModel.songGenerationStateManager
        if (apiResponse != null) {
            val feedEntity = apiResponse.data as GetFeedV2ResponseEntity?
            val clips = feedEntity
                ?.clips
                ?.filter { it.status == "queued" || it.status == "submitted" }
            // Duplicate IDs collapse into one entry in the set. A missing entity or clip list
            // yields an empty set, while null is still passed to the reducer, which counts it as
            // zero.
            val idSet: Set<String> = if (clips != null) {
                buildSet { clips.forEach { add(it.id) } }
            } else {
                emptySet()
            }
            stateManager.setGeneratingClipIds(idSet)
            // Update library state
            viewModel.reduce(DispatchLambda(0, clips, viewModel))
        } else {
            viewModel.songGenerationStateManager.setGeneratingClipIds(emptySet())
        }
        return Unit
    }
}
