package com.calvazo.android.ui.screens.home.library.search;

import stdlib.Unit;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import material.DialogActionState;

import kotlin.NoWhenBranchMatchedException;

import flow.FlowCollector;

/**
 * Collects library search effects and shows them as snackbars. Only ShowSnackbar is handled; any
 * other effect throws.
 */
public final class LibrarySearchEffectCollector implements FlowCollector {
    public final DialogActionState snackbarHostState;

    public LibrarySearchEffectCollector(DialogActionState dialogActionState) {
        this.snackbarHostState = dialogActionState;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        LibrarySearchScreenEffect librarySearchScreenEffect2 = (LibrarySearchScreenEffect) obj;
        if (!(librarySearchScreenEffect2 instanceof LibrarySearchScreenEffect.ShowSnackbar)) {
            throw new NoWhenBranchMatchedException();
        }
        LibrarySearchScreenEffect.ShowSnackbar showSnackbar = (LibrarySearchScreenEffect.ShowSnackbar) librarySearchScreenEffect2;
        // An empty message shows no snackbar and the effect completes at once.
        if (showSnackbar.getMessage().length() > 0) {
            Object showSnackbar$default = DialogActionState.showSnackbar$default(this.snackbarHostState, showSnackbar.getMessage(), null, continuation, 14);
            if (showSnackbar$default == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return showSnackbar$default;
            }
        }
        return Unit.INSTANCE;
    }
}
