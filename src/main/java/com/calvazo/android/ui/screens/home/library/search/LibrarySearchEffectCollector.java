/*
 * Collects library search screen effects and turns each ShowSnackbar into a short snackbar with no
 * action label or dismiss action, skipping empty messages.
 */
package com.calvazo.android.ui.screens.home.library.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

public final class LibrarySearchEffectCollector implements FlowCollector {
    public final SnackbarHostState snackbarHostState;

    public LibrarySearchEffectCollector(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        LibrarySearchScreenEffect librarySearchScreenEffect2 = (LibrarySearchScreenEffect) obj;
        // Any other effect type throws NoWhenBranchMatchedException.
        if (!(librarySearchScreenEffect2 instanceof LibrarySearchScreenEffect.ShowSnackbar)) {
            throw new NoWhenBranchMatchedException();
        }
        LibrarySearchScreenEffect.ShowSnackbar showSnackbar = (LibrarySearchScreenEffect.ShowSnackbar) librarySearchScreenEffect2;
        // An empty message shows nothing, and emit returns Unit at once. For example, a
        // ShowSnackbar whose message has length 0 fails this test, while one of length 5 reaches
        // showSnackbar.
        if (showSnackbar.getMessage().length() > 0) {
            Object showSnackbar$default = this.snackbarHostState.showSnackbar(showSnackbar.getMessage(), null, false, SnackbarDuration.Short, continuation);
            // COROUTINE_SUSPENDED is passed back unchanged so the collector suspends while the
            // snackbar is shown.
            if (showSnackbar$default == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return showSnackbar$default;
            }
        }
        return Unit.INSTANCE;
    }
}
