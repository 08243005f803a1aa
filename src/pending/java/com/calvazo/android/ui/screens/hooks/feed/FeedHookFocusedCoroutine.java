/*
 * Informs the hooks feed view model that the hook at a given position has gained focus, by sending
 * a HookFocused event with the hook's data and its index. The focus flag, view model, hook data
 * and index are all fixed at construction. create copies them into a new instance, and invoke runs
 * it.
 */
package com.calvazo.android.ui.screens.hooks.feed;

import core.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import app.hooks.LocalHookData;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class FeedHookFocusedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Focus state captured when the block was built. It is not re-read when the block runs.
     */
    public final boolean $focused;
    public final HooksFeedViewModel $sink;
    public final LocalHookData $source;
    public final int $index;

    public FeedHookFocusedCoroutine(boolean z10, HooksFeedViewModel hooksFeedViewModel, LocalHookData localHookData, int i10, Continuation continuation) {
        super(2, continuation);
        this.$focused = z10;
        this.$sink = hooksFeedViewModel;
        this.$source = localHookData;
        this.$index = i10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedHookFocusedCoroutine(this.$focused, this.$sink, this.$source, this.$index, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FeedHookFocusedCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a gain of focus is reported. With $focused false, the coroutine completes without
        // dispatching anything, so a loss of focus produces no event here.
        if (this.$focused) {
            this.$sink.dispatch(new HooksFeedEvent.HookFocused(this.$source, this.$index));
        }
        return Unit.INSTANCE;
    }
}
