/*
 * Wraps one PressHandler in several callback objects, builds a DragDetector from them and runs
 * that detector on every gesture arriving at the pointer input scope. The same handler backs the
 * UI-state, both press callbacks and the dispatch lambda; only their kind numbers differ.
 */
package app.ui2

import adapters.LambdaAdapter
import gestures.DragDefaults
import gestures.DragDetector
import gestures.EachGesture
import kotlin.jvm.internal.Ref
import pointer.PointerInputScope

public suspend fun sessionInit(
    repository: PointerInputScope,
    config: PressHandler
) {
    val l = config
    val homeState = HomeUiState(l, 0)
    val pressCallback = PressCallback(l, 0)
    val secondPressCallback = PressCallback(l, 1)
    val dispatch = app.lambdas.DispatchLambda(l, 2)
    val threshold = DragDefaults.threshold
    val measureLambda = LayoutMeasureLambda(homeState, 5)
    val adapter = LambdaAdapter(pressCallback, 12)
    val sharedLambda = kotlinx.serialization.json.a_2(15)
    val ref = Ref.LongRef()
    // The detector takes the callbacks together with a fresh Ref.LongRef, so each call to
    // sessionInit gets its own long slot.
    val detector = DragDetector(sharedLambda, ref, null, measureLambda, dispatch, secondPressCallback, adapter, null)

    EachGesture.awaitEachGesture(repository, detector)
}
