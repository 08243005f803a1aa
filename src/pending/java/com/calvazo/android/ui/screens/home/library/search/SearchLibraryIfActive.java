package com.calvazo.android.ui.screens.home.library.search;

import stdlib.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import state.MutableState;
import state.State;

import coroutines.CoroutineScope;

import results.ResultKt;

/**
 * Effect that reruns the current query when search is active, for example to refresh results. It
 * does nothing if search is inactive or no view model is present.
 */
public final class SearchLibraryIfActive extends SuspendLambda implements Function2 {
    public final MutableState $queryState;
    public final State $searchActive;
    public final LibrarySearchViewModel $viewModel;

    public SearchLibraryIfActive(LibrarySearchViewModel librarySearchViewModel, State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$searchActive = state;
        this.$viewModel = librarySearchViewModel;
        this.$queryState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchLibraryIfActive(this.$viewModel, this.$searchActive, this.$queryState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchLibraryIfActive searchLibraryIfActive = (SearchLibraryIfActive) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchLibraryIfActive.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.$searchActive.getValue()).booleanValue()) {
            LibrarySearchViewModel librarySearchViewModel = this.$viewModel;
            // The view model may be null, in which case the search is skipped instead of failing.
            if (librarySearchViewModel != null) {
                // Searches from page 0 with the third flag set to true, unlike query-change
                // searches in SearchQueryCollector, which pass false.
                librarySearchViewModel.dispatch(new LibrarySearchScreenEvent.OnSearchLibrary((String) this.$queryState.getValue(), 0, true, 2, null));
            }
        }
        return Unit.INSTANCE;
    }
}
