/*
 * Coroutine body that asks the follow-list view model for another page only when a captured flag
 * says more data exists. The flag is read once, when the body executes, so a change after that
 * point has no effect on that run, and each start through invoke works on a fresh copy made by
 * create.
 */
package com.calvazo.android.ui.screens.home.profile.followers;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LoadMoreJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State<Boolean> hasMoreState;
    public final FollowListViewModel viewModel;

    public LoadMoreJob(State<Boolean> state, FollowListViewModel followListViewModel, Continuation continuation) {
        super(2, continuation);
        this.hasMoreState = state;
        this.viewModel = followListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMoreJob(hasMoreState, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        return ((LoadMoreJob) create((CoroutineScope) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The State value is unboxed, so a null value throws NullPointerException; when it is
        // false, nothing is dispatched and the run ends with Unit.
        if (((Boolean) this.hasMoreState.getValue()).booleanValue()) {
            this.viewModel.dispatch(ProfileFollowListEvent.LoadMore.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
