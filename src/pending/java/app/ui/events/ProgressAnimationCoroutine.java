/*
 * A coroutine body that moves a slider to a given progress. It clears a boolean state, scales the
 * progress by 100, turns that into an x offset for sliderState and writes the scaled value into
 * two double states. create copies every captured field into a new instance, invoke runs it at
 * once, and invokeSuspend never suspends. The factor of 100 matches the division by 100 in this
 * package's drag callbacks.
 */
package app.ui.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.common.UiUtilsKt;
import snapshots.DoubleStateHolder;
import snapshots.FloatValueState;
import snapshots.FloatStateHolder;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import ranges.FloatRange;

public final class ProgressAnimationCoroutine extends SuspendLambda implements Function2 {
    public final double progress;
    public final MutableState animatedValue;
    public final FloatRange range;
    public final int steps;
    public final MutableState valueState;
    public final FloatStateHolder sliderState;
    public final DoubleStateHolder progressState;
    public final DoubleStateHolder dragState;

    public ProgressAnimationCoroutine(double d, MutableState mutableState, FloatRange floatRange, int i, MutableState mutableState2, FloatStateHolder floatState, DoubleStateHolder doubleState, DoubleStateHolder dragState, Continuation continuation) {
        super(2, continuation);
        this.progress = d;
        this.animatedValue = mutableState;
        this.range = floatRange;
        this.steps = i;
        this.valueState = mutableState2;
        this.sliderState = floatState;
        this.progressState = doubleState;
        this.dragState = dragState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All eight captured values are copied so that each new continuation gets an identical
        // body.
        double d = this.progress;
        MutableState mutableState = this.animatedValue;
        FloatRange floatRange = this.range;
        int i = this.steps;
        MutableState mutableState2 = this.valueState;
        FloatStateHolder floatStateHolder = this.sliderState;
        DoubleStateHolder doubleState = this.progressState;
        return new ProgressAnimationCoroutine(d, mutableState, floatRange, i, mutableState2, floatStateHolder, doubleState, this.dragState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressAnimationCoroutine coroutine = (ProgressAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any state changes.
        ResultKt.throwOnFailure(obj);
        // Cleared before the slider fields are written.
        this.animatedValue.setValue(Boolean.FALSE);
        // For example, a progress of 0.45 gives d = 45.0, which is then both turned into an offset
        // and stored.
        double d = this.progress * 100;
        ((FloatValueState) this.sliderState).setValue(UiUtilsKt.valueToOffset(this.range, this.steps, this.valueState, d));
        this.progressState.setValue(d);
        // progressState takes d directly, while dragState goes through setSliderValue, the same
        // helper the drag callbacks use to store values.
        UiUtilsKt.setSliderValue(this.dragState, d);
        return Unit.INSTANCE;
    }
}
