/*
 * Coroutine body that turns one search ApiResponse, held in L$0 after create, into a list of
 * SongListData and hands it to the view model through reduce. The response body is unwrapped to a
 * single BaseSearchResult from its result map. Its hit total is written to the view model's
 * pendingSearchPage field, and its entries are mapped one by one. The ActionDispatcher passed to
 * reduce carries the triggering event, the mapped list, the view model and the raw result.
 */
package com.calvazo.android.ui.screens.home.library.search;

import stdlib.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

import api.ApiResponse;

import app.songlist.SongListData;

import app.ui.lambdas.ActionDispatcher;

import com.calvazo.android.common_networking.remote.entities.BaseSearchResult;
import com.calvazo.android.common_networking.remote.entities.ResultInner;
import com.calvazo.android.common_networking.remote.entities.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import mappers.SongListMapper;

import results.ResultKt;

import collections.EmptyList;

public final class SearchResultMapper extends SuspendLambda implements Function2 {
    public final LibrarySearchScreenEvent $event;
    public Object L$0;
    public final LibrarySearchViewModel this$0;

    public SearchResultMapper(LibrarySearchViewModel librarySearchViewModel, LibrarySearchScreenEvent librarySearchScreenEvent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = librarySearchViewModel;
        this.$event = librarySearchScreenEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchResultMapper searchResultMapper = new SearchResultMapper(this.this$0, this.$event, continuation);
        searchResultMapper.L$0 = obj;
        return searchResultMapper;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchResultMapper searchResultMapper = (SearchResultMapper) create((ApiResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchResultMapper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable iterable;
        Object any;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchResult body = (SearchResult) ((ApiResponse) this.L$0).body;
        Map<String, BaseSearchResult> result = body != null ? body.getResult() : null;
        // The search results are keyed by an empty string
        BaseSearchResult baseSearchResult = result != null ? result.get("") : null;
        // A null body, a null map, a missing entry or a null result list all lead to EmptyList
        // here, so the loop below adds nothing.
        if (baseSearchResult == null || (any = baseSearchResult.getResult()) == null) {
            iterable = EmptyList.INSTANCE;
        } else {
            iterable = (Iterable) any;
        }
        // totalHits is null whenever baseSearchResult is null, and that null overwrites any
        // earlier pendingSearchPage value.
        Integer totalHits = baseSearchResult != null ? baseSearchResult.getTotalHits() : null;
        this.this$0.pendingSearchPage = totalHits;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Entries the mapper cannot convert come back null and are dropped. For example, three
            // results with one unconvertible entry produce a list of two songs in their original
            // order.
            SongListData songListData = SongListMapper.toSongListData((ResultInner) next);
            if (songListData != null) {
                arrayList.add(songListData);
            }
        }
        // baseSearchResult may still be null at this point and is passed on unchanged.
        ActionDispatcher actionDispatcher = new ActionDispatcher(this.$event, arrayList, this.this$0, baseSearchResult);
        LibrarySearchViewModel librarySearchViewModel = this.this$0;
        librarySearchViewModel.reduce(actionDispatcher);
        return Unit.INSTANCE;
    }
}
