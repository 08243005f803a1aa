/*
 * Coroutine body that reruns a library search with the current query text, but only while the
 * searchActive state reads true. invoke binds a fresh copy to the continuation through create and
 * runs invokeSuspend once. The body never suspends and always returns Unit.
 */
package com.calvazo.android.ui.screens.home.library.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SearchLibraryIfActive extends SuspendLambda implements Function2<Object, Object, Object> {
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

    @Override // kotlin.jvm.functions.Function2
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
        // When search is not active, nothing is dispatched and the view model is left untouched.
        if (((Boolean) this.$searchActive.getValue()).booleanValue()) {
            LibrarySearchViewModel librarySearchViewModel = this.$viewModel;
            // A null view model also skips the dispatch.
            if (librarySearchViewModel != null) {
                // The query is read from queryState at the moment the body runs and sent with 20
                // and true. SearchQueryCollector sends the same event type with false in the last
                // position.
                librarySearchViewModel.dispatch(new LibrarySearchScreenEvent.OnSearchLibrary((String) this.$queryState.getValue(), 20, true));
            }
        }
        return Unit.INSTANCE;
    }
}
