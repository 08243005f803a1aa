/*
 * Reacts to each clip player effect by turning it into a UI action. A share-link effect starts its
 * own coroutine on the screen's scope. A share-video effect passes the clip's id to the draft
 * navigation callback. A navigate-to-profile effect passes a user handle to the profile callback.
 * invoke builds a fresh handler through create, which stores the effect in L$0, and then runs
 * invokeSuspend on it, so each effect gets its own instance while the scope, callbacks, context
 * and navigator are shared.
 */
package com.calvazo.android.ui.screens.hooks.clip;

import core.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import platform.ShareNavigator;

import functions.Function1;
import functions.Function2;

import android.content.Context;

import identifiers.Id;

import kotlin.NoWhenBranchMatchedException;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;

import results.ResultKt;

import ui.model2.UserHandle;

public final class ClipEffectHandler extends SuspendLambda implements Function2<HookClipPlayerEffect, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final CoroutineScope $scope;
    public final Function1<? super Id, Unit> $onNavigateToClipDraft;
    public final Function1<? super UserHandle, Unit> $onNavigateToProfile;
    public final Context $context;
    public final ShareNavigator $navigator;

    public ClipEffectHandler(CoroutineScope coroutineScope, Function1<? super Id, Unit> function1, Function1<? super UserHandle, Unit> function12, Context context, ShareNavigator shareNavigator, Continuation continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$onNavigateToClipDraft = function1;
        this.$onNavigateToProfile = function12;
        this.$context = context;
        this.$navigator = shareNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClipEffectHandler clipEffectHandler = new ClipEffectHandler(this.$scope, this.$onNavigateToClipDraft, this.$onNavigateToProfile, this.$context, this.$navigator, continuation);
        // The effect is kept here because invokeSuspend receives only Unit as its argument and
        // reads the effect back from L$0.
        clipEffectHandler.L$0 = obj;
        return clipEffectHandler;
    }

    @Override
    public final Object invoke(HookClipPlayerEffect hookClipPlayerEffect, Continuation<? super Unit> continuation) {
        return ((ClipEffectHandler) create(hookClipPlayerEffect, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The body has no suspension point, so it runs straight through and returns Unit. The cast
        // relies on create having stored a HookClipPlayerEffect in L$0.
        HookClipPlayerEffect hookClipPlayerEffect = (HookClipPlayerEffect) this.L$0;
        if (hookClipPlayerEffect instanceof HookClipPlayerEffect.ShareLink) {
            ClipShareLinkCoroutine clipShareLinkCoroutine = new ClipShareLinkCoroutine(hookClipPlayerEffect, this.$context, this.$navigator, null);
            // Sharing runs in its own job on the screen's scope, with default context and start
            BuildersKt.launch$default(this.$scope, null, null, clipShareLinkCoroutine, 3);
        } else if (hookClipPlayerEffect instanceof HookClipPlayerEffect.ShareVideo) {
            // The clip id is wrapped in a new Id because the draft callback takes an Id, not the
            // raw value the effect exposes.
            this.$onNavigateToClipDraft.invoke(new Id(((HookClipPlayerEffect.ShareVideo) hookClipPlayerEffect).getClipId_ZISJmHU()));
        } else if (hookClipPlayerEffect instanceof HookClipPlayerEffect.NavigateToProfile) {
            // The handle from the effect is wrapped in a new UserHandle before it is passed on,
            // matching the callback's parameter type.
            this.$onNavigateToProfile.invoke(new UserHandle(((HookClipPlayerEffect.NavigateToProfile) hookClipPlayerEffect).getUserHandle_WLMyejo()));
        } else {
            // Reached only by an effect that is none of the three handled subtypes. It throws
            // instead of quietly ignoring the effect.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
