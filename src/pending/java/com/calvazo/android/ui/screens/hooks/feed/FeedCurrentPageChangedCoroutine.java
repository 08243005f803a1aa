/*
 * Tells the hooks feed view model which page the feed pager is on. When run, it reads the pager's
 * current page and dispatches a CurrentPageChanged event carrying that index. create and invoke
 * build a fresh instance from the same view model and pager and run it.
 */
package com.calvazo.android.ui.screens.hooks.feed;

import core.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import app.ui.PagerController;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class FeedCurrentPageChangedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HooksFeedViewModel $sink$inlined;
    public final PagerController $pager;

    public FeedCurrentPageChangedCoroutine(HooksFeedViewModel hooksFeedViewModel, PagerController pagerController, Continuation continuation) {
        super(2, continuation);
        this.$sink$inlined = hooksFeedViewModel;
        this.$pager = pagerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedCurrentPageChangedCoroutine(this.$sink$inlined, this.$pager, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FeedCurrentPageChangedCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The index is sampled at run time rather than captured in the constructor, so the event
        // reflects the page current when the coroutine executes. For example, a pager on page 4
        // yields CurrentPageChanged(4).
        this.$sink$inlined.dispatch(new HooksFeedEvent.CurrentPageChanged(this.$pager.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
