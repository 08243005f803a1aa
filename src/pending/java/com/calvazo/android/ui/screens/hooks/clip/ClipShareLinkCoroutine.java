/*
 * Carries out a clip share-link effect as a coroutine body. It holds the effect, an Android
 * Context and a ShareNavigator, and when it runs it passes the effect's share platform and link to
 * ShareUtils.share together with the context and navigator. create copies the three captured
 * values into a new instance with the given continuation, and invoke creates one and runs it
 * without suspending.
 */
package com.calvazo.android.ui.screens.hooks.clip;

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

public final class ClipShareLinkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HookClipPlayerEffect $event$inlined;
    public final Context $this_share$inlined;
    public final ShareNavigator $this_withLoading$inlined;

    public ClipShareLinkCoroutine(HookClipPlayerEffect hookClipPlayerEffect, Context context, ShareNavigator shareNavigator, Continuation continuation) {
        super(2, continuation);
        this.$event$inlined = hookClipPlayerEffect;
        this.$this_share$inlined = context;
        this.$this_withLoading$inlined = shareNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured values are carried over. The scope argument is dropped because the
        // body does not use it.
        return new ClipShareLinkCoroutine(this.$event$inlined, this.$this_share$inlined, this.$this_withLoading$inlined, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ClipShareLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The effect is typed as the base HookClipPlayerEffect but cast to ShareLink below.
        // ClipEffectHandler builds this coroutine only for ShareLink effects, so the cast holds on
        // that path. Any other subtype would fail with ClassCastException.
        HookClipPlayerEffect event = this.$event$inlined;
        ShareUtils.share(((HookClipPlayerEffect.ShareLink) event).getSharePlatform(),
                ((HookClipPlayerEffect.ShareLink) event).getLink_MpZQy5c(), this.$this_share$inlined, this.$this_withLoading$inlined);
        return Unit.INSTANCE;
    }
}
