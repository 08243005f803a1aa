/*
 * A coroutine body that writes one number into a Compose text state: zero becomes an empty string,
 * and any other value becomes its integer part as text. create copies the captured value and state
 * into a new instance for each continuation. invoke builds that instance and runs invokeSuspend at
 * once, and invokeSuspend never suspends.
 */
package app.ui.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NumberTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double value;
    public final MutableState state;

    public NumberTextCoroutine(double d, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.value = d;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NumberTextCoroutine(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NumberTextCoroutine coroutine = (NumberTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any state is written.
        ResultKt.throwOnFailure(obj);
        // The int cast truncates toward zero, so 12.9 shows as "12" and -0.5 as "0". Only an exact
        // zero (0.0 or -0.0) gives the empty string.
        this.state.setValue(this.value == 0.0d ? "" : String.valueOf((int) this.value));
        return Unit.INSTANCE;
    }
}
