/*
 * Coroutine body that requests more workspace songs only while a captured flag reports more are
 * available. It sends WorkspacesScreenEvent.OnLoadMoreSongs through the captured event handler,
 * not through a view model. Each start through invoke builds a fresh copy via create, carrying the
 * same handler and flag.
 */
package com.calvazo.android.ui.screens.home.workspaces;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LoadMoreSongsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 onEvent;
    public final State hasMoreState;

    public LoadMoreSongsJob(Function1 function1, State state, Continuation continuation) {
        super(2, continuation);
        this.onEvent = function1;
        this.hasMoreState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMoreSongsJob(onEvent, hasMoreState, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        return ((LoadMoreSongsJob) create((CoroutineScope) p0, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The raw State value is cast to Boolean and unboxed, so a null or non-Boolean value
        // throws; false sends nothing.
        if (((Boolean) this.hasMoreState.getValue()).booleanValue()) {
            this.onEvent.invoke(WorkspacesScreenEvent.OnLoadMoreSongs.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
