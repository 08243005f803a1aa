/*
 * Installs drag handling for a slider on a pointer input scope. detectDrag receives a position
 * callback, an end action and a third lambda, all built from the same captured states, so they
 * read and write one shared sliderState, valueState, progressState and drag flag. invoke returns
 * the suspension marker while detectDrag is suspended and Unit once it has returned.
 */
package app.ui.events;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.ui.components.ScreenContentLambda;
import snapshots.DoubleStateHolder;
import snapshots.FloatStateHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import ranges.FloatRange;
import gestures.DragGestures;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final Function1 onValue;
    public final MutableState dragState;
    public final FloatStateHolder sliderState;
    public final int steps;
    public final FloatRange range;
    public final MutableState valueState;
    public final DoubleStateHolder progressState;
    public final Function1 onEnd;

    /**
     * The two MutableState arguments are stored as dragState and then valueState. DragEndAction's
     * constructor takes them in the opposite order.
     */
    public PointerGestureHandler(int i, Function1 function1, Function1 function12, FloatRange floatRange, FloatStateHolder floatState, MutableState mutableState, MutableState mutableState2, DoubleStateHolder progressState) {
        this.onValue = function1;
        this.dragState = mutableState;
        this.sliderState = floatState;
        this.steps = i;
        this.range = floatRange;
        this.valueState = mutableState2;
        this.progressState = progressState;
        this.onEnd = function12;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // onValue is used both as the per-move callback and as DragEndAction's value callback, so
        // it hears every move and also the final value. onEnd is only told the final value.
        Object objDetectDrag = DragGestures.detectDrag(pointerInputScope, new DragPositionCallback(this.onValue, this.dragState, this.sliderState, this.steps, this.range, this.valueState, this.progressState), new DragEndAction(this.steps, this.onValue, this.onEnd, this.range, this.sliderState, this.valueState, this.dragState, this.progressState), new ScreenContentLambda(this.onValue, this.sliderState, this.valueState, this.steps, this.range, this.progressState), continuation);
        return objDetectDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? objDetectDrag : Unit.INSTANCE;
    }
}
