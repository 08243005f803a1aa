/*
 * Decides how the home screen reacts to a mute toggle, based on the carousel state read from the
 * captured ColorState when the coroutine runs. Depending on that state, it forwards a hooks feed
 * event to the home view model wrapped in OnHooksFeedEvent. The event either mutes the feed from
 * the carousel expand or scrolls the carousel to unmute.
 */
package com.calvazo.android.ui.screens.hooks.home;

import core.Unit;

import carousel.CarouselState;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import app.mvi.BaseViewModel;

import functions.Function2;

import runtime.ColorState;

import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class HomeMuteToggleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HooksHomeViewModel $handler;
    public final ColorState $state;

    public HomeMuteToggleCoroutine(HooksHomeViewModel hooksHomeViewModel, ColorState colorState, Continuation continuation) {
        super(2, continuation);
        this.$handler = hooksHomeViewModel;
        this.$state = colorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeMuteToggleCoroutine(this.$handler, this.$state, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HomeMuteToggleCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The choice uses the CarouselState ordinal, so it depends on the enum's declaration
        // order. Ordinal 0 sends MuteFeedFromCarouselExpand, ordinal 1 sends
        // ScrollCarouselToUnmute, and any higher ordinal sends nothing.
        int ordinal = ((CarouselState) this.$state.getValue()).ordinal();
        // The view model is used through its BaseViewModel type, so events reach it via onEvent
        // rather than dispatch.
        BaseViewModel handler = this.$handler;
        if (ordinal != 0) {
            if (ordinal == 1) {
                handler.onEvent(new HooksHomeEvent.OnHooksFeedEvent(HooksFeedEvent.ScrollCarouselToUnmute.INSTANCE));
            }
        } else {
            handler.onEvent(new HooksHomeEvent.OnHooksFeedEvent(HooksFeedEvent.MuteFeedFromCarouselExpand.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
