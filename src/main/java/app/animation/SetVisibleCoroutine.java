/*
 * Sets a passed-in visibility state to true each time a three-argument suspend call arrives whose
 * second argument is an Offset. invoke creates a new instance with the same state and variant
 * index, and runs invokeSuspend on it immediately with Unit. The work therefore finishes without
 * suspending and always returns Unit. All four variant indices behave identically, and the state
 * object is shared with whoever passed it in.
 */
package app.animation;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.geometry.Offset;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Suspend lambda that sets the visible state to true.
 */
public final class SetVisibleCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Variant index; all four variants behave the same
    public final int stateIndex;

    // Receiver: mutable visibility state
    public final MutableState visible;

    /**
     * Arity 3 matches Function3; the completion continuation is where the result of the new
     * coroutine is reported.
     */
    public SetVisibleCoroutine(MutableState visible, Continuation $completion, int stateIndex) {
        super(3, $completion);
        this.stateIndex = stateIndex;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object $this$loop, Object p1, Object $completion) {
        switch (stateIndex) {
            case 0: {
                // The cast checks that the argument is an Offset and throws ClassCastException
                // before visibility changes otherwise. The packed coordinate value itself is
                // discarded.
                long n = ((Offset) p1).getPackedValue();
                Continuation $continuation = (Continuation) $completion;
                return (new SetVisibleCoroutine(visible, $continuation, 0)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                long n = ((Offset) p1).getPackedValue();
                Continuation $continuation = (Continuation) $completion;
                return (new SetVisibleCoroutine(visible, $continuation, 1)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                long n = ((Offset) p1).getPackedValue();
                Continuation $continuation = (Continuation) $completion;
                return (new SetVisibleCoroutine(visible, $continuation, 2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long n = ((Offset) p1).getPackedValue();
                Continuation $continuation = (Continuation) $completion;
                return (new SetVisibleCoroutine(visible, $continuation, 3)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (stateIndex) {
            case 0: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed result before the state is touched.
                ResultKt.throwOnFailure($result);
                visible.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                visible.setValue(true);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                visible.setValue(true);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                visible.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
