/*
 * Reports the tab shown by a pager to the song select view model. When run, it reads the pager's
 * current page index, looks up the SongSelectTab at that index in the captured tab collection, and
 * dispatches an OnTabSelect event with it. create and invoke rebuild and run the block with the
 * same view model, tabs and pager.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select;

import core.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import app.ui.PagerController;

import tabs.SongSelectTab;

import player.AudioPlayerState;

import coroutines.CoroutineScope;

import results.ResultKt;

public final class SongSelectTabSelectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HooksSongSelectViewModel $handler;
    public final AudioPlayerState $tabs;
    public final PagerController $pager;

    public SongSelectTabSelectCoroutine(HooksSongSelectViewModel hooksSongSelectViewModel, AudioPlayerState audioPlayerState, PagerController pagerController, Continuation continuation) {
        super(2, continuation);
        this.$handler = hooksSongSelectViewModel;
        this.$tabs = audioPlayerState;
        this.$pager = pagerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SongSelectTabSelectCoroutine(this.$handler, this.$tabs, this.$pager, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SongSelectTabSelectCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The page is read when the coroutine runs, not when it is built, so a launch after a
        // swipe reports the page shown at that moment.
        int currentPage = this.$pager.getCurrentPage();
        // The page index must be a valid position in $tabs, and the element there must be a
        // SongSelectTab. For example, page 2 selects the third entry.
        SongSelectTab tab = (SongSelectTab) this.$tabs.get(currentPage);
        this.$handler.dispatch(new HooksSongSelectEvent.OnTabSelect(tab));
        return Unit.INSTANCE;
    }
}
