/*
 * Runs when a drag on a slider ends. It turns the last stored horizontal offset into a slider
 * value, stores that value, reports it as a fraction and clears the dragging flag. progressState
 * holds the value scaled by 100, so a stored 42.0 reaches the callbacks as 0.42.
 */
package app.ui.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ranges.FloatRange;
import snapshots.DoubleStateHolder;
import snapshots.FloatValueState;
import snapshots.FloatStateHolder;
import androidx.compose.runtime.MutableState;
import app.common.UiUtilsKt;

public final class DragEndAction implements Function0 {
    public final Function1 onValue;
    public final Function1 onEnd;
    public final FloatStateHolder sliderState;
    public final int steps;
    public final FloatRange range;
    public final MutableState valueState;
    public final DoubleStateHolder progressState;
    public final MutableState isDragging;

    public DragEndAction(int i, Function1 function1, Function1 function12, FloatRange floatRange, FloatStateHolder floatState, MutableState valueState, MutableState isDragging, DoubleStateHolder progressState) {
        this.onValue = function1;
        this.onEnd = function12;
        this.sliderState = floatState;
        this.steps = i;
        this.range = floatRange;
        this.valueState = valueState;
        this.isDragging = isDragging;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // offsetToValue maps the offset kept in sliderState using the step count, range and
        // valueState. setSliderValue then writes the result into progressState. Both callbacks
        // read progressState afterwards, so this step must come first.
        UiUtilsKt.setSliderValue(this.progressState, UiUtilsKt.offsetToValue(this.steps, this.range, this.valueState, ((FloatValueState) this.sliderState).getValue()));
        Double d = Double.valueOf(this.progressState.getValue() / 100);
        this.onValue.invoke(d);
        // The flag is cleared between the two callbacks: onValue runs while it is still true, and
        // onEnd runs after it is false.
        this.isDragging.setValue(Boolean.FALSE);
        Function1 function1 = this.onEnd;
        // onEnd is optional. When it is null, only onValue learns the final value.
        if (function1 != null) {
            function1.invoke(Double.valueOf(this.progressState.getValue() / 100));
        }
        return Unit.INSTANCE;
    }
}
