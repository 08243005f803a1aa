/*
 * Wraps a single dispatch of the StartPlayback event to the clip player view model as a coroutine
 * body, so a caller can launch it on a scope. create rebuilds the block with the same view model
 * and a new continuation, and invoke runs it once.
 */
package com.calvazo.android.ui.screens.hooks.clip;

import core.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class ClipStartPlaybackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ClipPlayerViewModel this$0;

    public ClipStartPlaybackCoroutine(ClipPlayerViewModel clipPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = clipPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipStartPlaybackCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ClipStartPlaybackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the event is sent as soon as the coroutine starts, and
        // the coroutine completes right after.
        this.this$0.dispatch(HookClipPlayerEvent.StartPlayback.INSTANCE);
        return Unit.INSTANCE;
    }
}
