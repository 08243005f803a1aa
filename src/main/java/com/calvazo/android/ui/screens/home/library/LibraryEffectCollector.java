/*
 * Collects library screen effects and shows each ShowSnackbar message in the given
 * SnackbarHostState with a short duration, no action label and no dismiss action.
 */
package com.calvazo.android.ui.screens.home.library;

import kotlin.Unit;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

public final class LibraryEffectCollector implements FlowCollector {
    public final SnackbarHostState snackbarHostState;

    public LibraryEffectCollector(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        LibraryScreenEffect libraryScreenEffect2 = (LibraryScreenEffect) obj;
        // Any effect other than ShowSnackbar throws NoWhenBranchMatchedException, so new effect
        // types must be handled here before they are emitted.
        if (!(libraryScreenEffect2 instanceof LibraryScreenEffect.ShowSnackbar)) {
            throw new NoWhenBranchMatchedException();
        }
        Object showSnackbar$default = this.snackbarHostState.showSnackbar(((LibraryScreenEffect.ShowSnackbar) libraryScreenEffect2).getMessage(), null, false, SnackbarDuration.Short, continuation);
        // Returning COROUTINE_SUSPENDED as is lets emit suspend until the snackbar call completes;
        // otherwise Unit is returned.
        return showSnackbar$default == CoroutineSingletons.COROUTINE_SUSPENDED ? showSnackbar$default : Unit.INSTANCE;
    }
}
