/*
 * Runs one step each time a three-argument suspend call arrives. It hides the visible state, then
 * calls onIdle only if both the pressed and focused states read false. invoke builds a fresh
 * instance carrying the same states, callback and variant index, and runs invokeSuspend on it at
 * once with Unit, so no suspension happens and the result is always Unit. The four variant indices
 * take identical paths through both methods. The three MutableState objects are passed in, so
 * writes made here are seen by every other holder of the same state objects.
 */
package app.animation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

/**
 * Hides the visible state and calls onIdle when neither of the other two states is set.
 */
public final class DismissIfIdleCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Variant index; all four variants behave the same
    public final int stateIndex;

    // Receiver: visibility + interaction states
    public final MutableState visibleState;
    public final MutableState pressedState;
    public final MutableState focusedState;

    // Parameter: dismissal callback
    public final Function0 onIdle;

    /**
     * super(3, ...) sets arity 3 to match Function3; the completion continuation is the one
     * invokeSuspend's result is reported to.
     */
    public DismissIfIdleCoroutine(Function0 onIdle, MutableState visibleState, MutableState pressedState, MutableState focusedState, Continuation $completion, int stateIndex) {
        super(3, $completion);
        this.stateIndex = stateIndex;
        this.onIdle = onIdle;
        this.visibleState = visibleState;
        this.pressedState = pressedState;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object $this$loop, Object p1, Object $completion) {
        // In every case the second argument must be a Number. Its floatValue is read and
        // discarded, so a non-Number throws ClassCastException before any state changes.
        switch (stateIndex) {
            case 0: {
                ((Number) p1).floatValue();
                Continuation $continuation = (Continuation) $completion;
                return (new DismissIfIdleCoroutine(onIdle, visibleState, pressedState, focusedState, $continuation, 0)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ((Number) p1).floatValue();
                Continuation $continuation = (Continuation) $completion;
                return (new DismissIfIdleCoroutine(onIdle, visibleState, pressedState, focusedState, $continuation, 1)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ((Number) p1).floatValue();
                Continuation $continuation = (Continuation) $completion;
                return (new DismissIfIdleCoroutine(onIdle, visibleState, pressedState, focusedState, $continuation, 2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ((Number) p1).floatValue();
                Continuation $continuation = (Continuation) $completion;
                return (new DismissIfIdleCoroutine(onIdle, visibleState, pressedState, focusedState, $continuation, 3)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (stateIndex) {
            // Every case repeats this body, so a change made to one case must be copied into the
            // other three to keep the variants alike.
            case 0: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when $result carries a failure, so a failed resume
                // leaves all three states untouched.
                ResultKt.throwOnFailure($result);
                if (true) {
                    // Visibility is cleared before the checks, so the view goes hidden even when
                    // onIdle ends up skipped.
                    visibleState.setValue(false);
                    // Both states must hold Booleans. A null value would throw on unboxing in the
                    // == false comparison.
                    Boolean bl = (Boolean) pressedState.getValue();
                    if (bl == false) {
                        bl = (Boolean) focusedState.getValue();
                        if (bl == false) {
                            // Reached only for pressed=false and focused=false. For example,
                            // pressed=false and focused=true hides the view but never calls
                            // onIdle.
                            onIdle.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                if (true) {
                    visibleState.setValue(false);
                    Boolean bl = (Boolean) pressedState.getValue();
                    if (bl == false) {
                        bl = (Boolean) focusedState.getValue();
                        if (bl == false) {
                            onIdle.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                if (true) {
                    visibleState.setValue(false);
                    Boolean bl = (Boolean) pressedState.getValue();
                    if (bl == false) {
                        bl = (Boolean) focusedState.getValue();
                        if (bl == false) {
                            onIdle.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons it = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                if (true) {
                    visibleState.setValue(false);
                    Boolean bl = (Boolean) pressedState.getValue();
                    if (bl == false) {
                        bl = (Boolean) focusedState.getValue();
                        if (bl == false) {
                            onIdle.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
