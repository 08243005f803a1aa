/*
 * Handles each drag position update on a slider. It marks the drag as active, stores the pointer's
 * x coordinate in sliderState, turns that x into a slider value kept in progressState, and reports
 * that value divided by 100 to onPosition. DragEndAction shares these states and later reads the
 * last x stored here.
 */
package app.ui.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ranges.FloatRange;
import snapshots.DoubleStateHolder;
import snapshots.FloatValueState;
import snapshots.FloatStateHolder;
import androidx.compose.runtime.MutableState;
import app.common.UiUtilsKt;
import geometry.PackedOffset;

public final class DragPositionCallback implements Function1 {
    public final Function1 onPosition;
    public final MutableState isDragging;
    public final FloatStateHolder sliderState;
    public final int steps;
    public final FloatRange range;
    public final MutableState valueState;
    public final DoubleStateHolder progressState;

    public DragPositionCallback(Function1 function1, MutableState mutableState, FloatStateHolder floatState, int i, FloatRange floatRange, MutableState mutableState2, DoubleStateHolder doubleState) {
        this.onPosition = function1;
        this.isDragging = mutableState;
        this.sliderState = floatState;
        this.steps = i;
        this.range = floatRange;
        this.valueState = mutableState2;
        this.progressState = doubleState;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedOffset offset = (PackedOffset) obj;
        // Set to true on every move, not only the first. DragEndAction sets it back to false.
        this.isDragging.setValue(Boolean.TRUE);
        // the x coordinate is stored in the high 32 bits of the packed value
        ((FloatValueState) this.sliderState).setValue(Float.intBitsToFloat((int) (offset.packedValue >> 32)));
        // The same x is decoded again from the packed value, not read back from sliderState. The
        // converted value replaces whatever progressState held before.
        UiUtilsKt.setSliderValue(this.progressState, UiUtilsKt.offsetToValue(this.steps, this.range, this.valueState, Float.intBitsToFloat((int) (offset.packedValue >> 32))));
        // For example, a progressState of 25.0 is reported as 0.25.
        this.onPosition.invoke(Double.valueOf(this.progressState.getValue() / 100));
        return Unit.INSTANCE;
    }
}
