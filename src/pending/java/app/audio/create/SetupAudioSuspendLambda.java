/*
 * Implements a two-argument suspend lambda whose body asks the view model to reduce with an
 * AudioActionHandler built with kind 3, then completes without suspending. Calling invoke creates
 * a new instance for the given continuation and runs its body straight away with Unit.
 */
package app.audio.create;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel;

public final class SetupAudioSuspendLambda extends SuspendLambda implements Function2 {

    public final CreateAudioViewModel viewModel;

    public SetupAudioSuspendLambda(CreateAudioViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every call yields a fresh copy that keeps the same view model but has its own
        // continuation.
        return new SetupAudioSuspendLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope throws ClassCastException before any
        // reduce happens.
        SetupAudioSuspendLambda result = (SetupAudioSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through s8.a_2.x first, before the reducer runs.
        s8.a_2.x(obj);
        CreateAudioViewModel viewModel = this.viewModel;
        // The handler is given the same view model it is reduced on, along with kind 3.
        viewModel.reduce(new AudioActionHandler(viewModel, 3));
        return Unit.INSTANCE;
    }
}
