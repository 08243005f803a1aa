/*
 * Implements a two-argument suspend lambda whose body asks the view model to reduce with an
 * AudioActionHandler built with kind 4, then completes without suspending. Calling invoke creates
 * a new instance bound to the given continuation and runs its body at once with Unit.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel;

public final class TeardownAudioSuspendLambda extends SuspendLambda implements Function2 {

    public final CreateAudioViewModel viewModel;

    public TeardownAudioSuspendLambda(CreateAudioViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every call yields a fresh copy that shares the view model but has its own continuation.
        return new TeardownAudioSuspendLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope throws ClassCastException before any
        // reduce happens.
        TeardownAudioSuspendLambda result = (TeardownAudioSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is passed through s8.a_2.x before the reducer is called.
        s8.a_2.x(obj);
        CreateAudioViewModel viewModel = this.viewModel;
        // Differs from SetupAudioSuspendLambda only in passing kind 4 here instead of 3.
        viewModel.reduce(new AudioActionHandler(viewModel, 4));
        return Unit.INSTANCE;
    }
}
