/*
 * Copies a bottom sheet's visibility into a Compose boolean state each time this coroutine body
 * runs. create builds a fresh instance around the same sheet and target, and invoke runs that
 * instance at once. invokeSuspend reads isVisible a single time and writes the result. The target
 * therefore holds the value from that moment and does not follow later changes to the sheet.
 */
package app.playlist2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BooleanStateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState source;
    public final MutableState target;

    public BooleanStateRefresher(SheetState source, MutableState target, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanStateRefresher(source, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException, but
        // the body never uses the scope.
        return ((BooleanStateRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the state is written. The
        // body has no suspension points, so it finishes in this single call.
        ResultKt.throwOnFailure(obj);
        boolean z = source.isVisible();
        target.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
