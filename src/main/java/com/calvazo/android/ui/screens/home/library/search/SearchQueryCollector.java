/*
 * Coroutine body run once per query string. create stores the string in L$0, and invokeSuspend
 * dispatches an OnSearchLibrary event for it to the search view model. It never suspends and
 * always returns Unit.
 */
package com.calvazo.android.ui.screens.home.library.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LibrarySearchViewModel $viewModel;

    public SearchQueryCollector(LibrarySearchViewModel librarySearchViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = librarySearchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryCollector searchQueryCollector = new SearchQueryCollector(this.$viewModel, continuation);
        // L$0 is the only way the query reaches invokeSuspend, so each query needs its own
        // instance made here.
        searchQueryCollector.L$0 = obj;
        return searchQueryCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchQueryCollector searchQueryCollector = (SearchQueryCollector) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchQueryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The query is cast back to String and sent with 20 and false, whereas
        // SearchLibraryIfActive passes true.
        this.$viewModel.dispatch(new LibrarySearchScreenEvent.OnSearchLibrary((String) this.L$0, 20, false));
        return Unit.INSTANCE;
    }
}
