package com.calvazo.android.ui.screens.home.library;

import stdlib.Unit;

import material.DialogActionState;

import ui.common.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.NoWhenBranchMatchedException;

import flow.FlowCollector;

/**
 * Collects one-shot library screen effects and shows them as snackbars. Any effect type other than
 * ShowSnackbar throws, so a new effect needs a branch here.
 */
public final class LibraryEffectCollector implements FlowCollector {
    public final DialogActionState snackbarHostState;

    public LibraryEffectCollector(DialogActionState dialogActionState) {
        this.snackbarHostState = dialogActionState;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        LibraryScreenEffect libraryScreenEffect2 = (LibraryScreenEffect) obj;
        if (!(libraryScreenEffect2 instanceof LibraryScreenEffect.ShowSnackbar)) {
            throw new NoWhenBranchMatchedException();
        }
        Object showSnackbar$default = DialogActionState.showSnackbar$default(this.snackbarHostState, ((LibraryScreenEffect.ShowSnackbar) libraryScreenEffect2).getMessage(), null, continuation, 14);
        // Passes the suspended marker through so the collector resumes once the snackbar call
        // completes, otherwise reports completion.
        return showSnackbar$default == CoroutineSingletons.COROUTINE_SUSPENDED ? showSnackbar$default : Unit.INSTANCE;
    }
}
