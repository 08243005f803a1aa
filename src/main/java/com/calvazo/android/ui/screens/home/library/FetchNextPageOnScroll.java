/*
 * Coroutine body that, when the loadNextPage state reads true, asks the library screen to fetch
 * another page for whichever content is being viewed. invoke builds a fresh copy bound to the
 * given continuation through create and runs invokeSuspend once. The body never suspends, so it
 * always returns Unit.
 */
package com.calvazo.android.ui.screens.home.library;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class FetchNextPageOnScroll extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $loadNextPage;
    public final Function1 $onEvent;
    public final LibraryScreenState $state;

    public FetchNextPageOnScroll(LibraryScreenState libraryScreenState, Function1 function1, State state, Continuation continuation) {
        super(2, continuation);
        this.$loadNextPage = state;
        this.$onEvent = function1;
        this.$state = libraryScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchNextPageOnScroll(this.$state, this.$onEvent, this.$loadNextPage, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FetchNextPageOnScroll fetchNextPageOnScroll = (FetchNextPageOnScroll) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetchNextPageOnScroll.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read when the body runs; false means no event is sent at all.
        if (((Boolean) this.$loadNextPage.getValue()).booleanValue()) {
            // The ordinal picks the event: 0 sends OnFetchNextPage, 1 sends
            // OnFetchNextPageForLikedSongs, and any other ordinal throws
            // NoWhenBranchMatchedException. A new viewing-content value therefore needs its own
            // branch here.
            int iOrdinal = this.$state.getViewingContent().ordinal();
            if (iOrdinal == 0) {
                this.$onEvent.invoke(LibraryScreenEvent.OnFetchNextPage.INSTANCE);
            } else {
                if (iOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                this.$onEvent.invoke(LibraryScreenEvent.OnFetchNextPageForLikedSongs.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
