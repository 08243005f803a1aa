/*
 * Coroutine body that handles one ApiResponse for a search event. create stores the response in
 * L$0, and invokeSuspend applies a SearchStateReducer built from the captured event to the view
 * model's state, but only when the response status reports success. invoke runs the body once and
 * returns Unit, and the body never suspends.
 */
package com.calvazo.android.ui.screens.home.library.search;

import stdlib.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import api.ApiResponse;

import library.search.ui.SearchStateReducer;

import results.ResultKt;

public final class SearchEventEmitter extends SuspendLambda implements Function2 {
    public final LibrarySearchScreenEvent $event;
    public Object L$0;
    public final LibrarySearchViewModel this$0;

    public SearchEventEmitter(LibrarySearchViewModel librarySearchViewModel, LibrarySearchScreenEvent librarySearchScreenEvent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = librarySearchViewModel;
        this.$event = librarySearchScreenEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchEventEmitter searchEventEmitter = new SearchEventEmitter(this.this$0, this.$event, continuation);
        searchEventEmitter.L$0 = obj;
        return searchEventEmitter;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchEventEmitter searchEventEmitter = (SearchEventEmitter) create((ApiResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchEventEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed status returns early, so the view model state stays as it was and no reducer is
        // built.
        if (!((ApiResponse) this.L$0).status.isSuccess()) {
            return Unit.INSTANCE;
        }
        LibrarySearchViewModel librarySearchViewModel = this.this$0;
        // The reducer gets the event that started this request together with the value 1, and
        // reduce on the view model applies it.
        SearchStateReducer searchStateReducer = new SearchStateReducer(this.$event, 1);
        librarySearchViewModel.reduce(searchStateReducer);
        return Unit.INSTANCE;
    }
}
