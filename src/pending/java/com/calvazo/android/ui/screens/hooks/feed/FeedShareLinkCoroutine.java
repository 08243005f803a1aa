/*
 * Performs a feed share-link effect as a coroutine body. When run, it takes the share platform and
 * link from the captured effect and hands them, with the Android Context and the ShareNavigator,
 * to ShareUtils.share. All three values are fixed at construction. create copies them into a new
 * instance with the given continuation, and invoke creates one and runs it to completion without
 * suspending.
 */
package com.calvazo.android.ui.screens.hooks.feed;

import core.Unit;

import ui.common.Continuation;
import common.ShareUtils;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import platform.ShareNavigator;

import functions.Function2;

import android.content.Context;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class FeedShareLinkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HooksFeedEffect $event$inlined;
    public final Context $this_share$inlined;
    public final ShareNavigator $this_withLoading$inlined;

    public FeedShareLinkCoroutine(HooksFeedEffect hooksFeedEffect, Context context, ShareNavigator shareNavigator, Continuation continuation) {
        super(2, continuation);
        this.$event$inlined = hooksFeedEffect;
        this.$this_share$inlined = context;
        this.$this_withLoading$inlined = shareNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedShareLinkCoroutine(this.$event$inlined, this.$this_share$inlined, this.$this_withLoading$inlined, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FeedShareLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The effect is stored as the base HooksFeedEffect and cast to ShareLink below. This block
        // must therefore be built only with a ShareLink effect; any other subtype fails with
        // ClassCastException.
        HooksFeedEffect event = this.$event$inlined;
        ShareUtils.share(((HooksFeedEffect.ShareLink) event).getSharePlatform(),
                ((HooksFeedEffect.ShareLink) event).getLink_MpZQy5c(), this.$this_share$inlined, this.$this_withLoading$inlined);
        return Unit.INSTANCE;
    }
}
