/*
 * Builds the workspaces scaffold from the current screen state and the many callbacks captured at
 * construction. Each run reads the state once from stateHolder, then prepares six wrapped
 * callbacks in separate blocks, each opened by b0 with its own integer and closed by q(false). In
 * every block the object returned by P is reused, unless a g or i check reports a changed input or
 * the object equals c1.n_2.a; then a new wrapper is built and stored with m0. The wrappers and the
 * untouched callbacks then all go to WorkspacesScaffold.
 */
package com.calvazo.android.ui.screens.home.workspaces;

import X0.H2_2;
import X0.i2_2;

import c1.X_2;
import c1.d0_2;
import c1.o_2;
import c1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.CoroutineScope;

import app.ui.lambdas.ActionHandler;

import app.search.ActionLambda;
import app.search.DelegatingAction;

import workspaceui.CallbackReference;

public final class WorkspacesScreenContent implements Function3 {

    /**
     * The screen's event sink; it is wrapped as a CallbackReference for the scaffold and is also
     * captured by the ActionHandler for filter picks.
     */
    public final OneArgCallback onEvent;
    public final H2_2 snackbarState;
    public final Function0 onSearch;
    public final CoroutineScope scope;
    public final i2_2 filterState;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function0 onSongsRefresh;
    /**
     * Used twice: wrapped alone in DelegatingAction with tag 8, and paired with onEvent in an
     * ActionHandler.
     */
    public final Function0 onFilterSelected;
    public final Function0 onSongOpened;
    public final Function0 onSongMenuOpened;
    public final Function0 onOverflowDismissed;
    public final d0_2 stateHolder;

    public WorkspacesScreenContent(OneArgCallback oneArgCallback, H2_2 snackbarHostState, Function0 function0, CoroutineScope coroutineScope, i2_2 filterStateSource, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, d0_2 state) {
        this.onEvent = oneArgCallback;
        this.snackbarState = snackbarHostState;
        this.onSearch = function0;
        this.scope = coroutineScope;
        this.filterState = filterStateSource;
        this.onRefresh = function02;
        this.onLoadMore = function03;
        this.onSongsRefresh = function04;
        this.onFilterSelected = function05;
        this.onSongOpened = function06;
        this.onSongMenuOpened = function07;
        this.onOverflowDismissed = function08;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ((Number) p0).floatValue();
        t_2 composerImpl = (t_2) ((o_2) p1);
        // Example: p2 of 16 or 48 gives (p2 & 17) == 16, so the body runs only if E() is false,
        // and otherwise V() is called; p2 of 17 or 0 always runs the body.
        if ((((Number) p2).intValue() & 17) != 16 || !composerImpl.E()) {
            // Read once per run, so every value passed to the scaffold comes from the same state
            // snapshot.
            WorkspacesScreenState workspacesScreenState = (WorkspacesScreenState) this.stateHolder.getValue();
            composerImpl.b0(526008782);
            OneArgCallback onEvent = this.onEvent;
            boolean zI = composerImpl.i(onEvent);
            Object objP = composerImpl.P();
            X_2 empty = c1.n_2.a;
            if (zI || objP == empty) {
                objP = new CallbackReference(onEvent, 0);
                composerImpl.m0(objP);
            }
            KFunction kFunction = (KFunction) objP;
            composerImpl.q(false);
            Function1 function12 = (Function1) kFunction;
            composerImpl.b0(526013939);
            CoroutineScope scope = this.scope;
            // The refresh wrapper depends on three inputs, so a change to the scope, the filter
            // source or onRefresh rebuilds it; the checks are joined with a non-short-circuit or,
            // so all three run on every pass.
            boolean zI2 = composerImpl.i(scope);
            i2_2 filterState = this.filterState;
            zI2 |= composerImpl.g(filterState);
            Function0 onRefresh = this.onRefresh;
            boolean zG = zI2 | composerImpl.g(onRefresh);
            Object objP2 = composerImpl.P();
            if (zG || objP2 == empty) {
                objP2 = new ActionLambda(3, scope, filterState, onRefresh);
                composerImpl.m0(objP2);
            }
            Function0 refreshAction = (Function0) objP2;
            composerImpl.q(false);
            composerImpl.b0(526022173);
            Function0 onSongsRefresh = this.onSongsRefresh;
            boolean zG2 = composerImpl.g(onSongsRefresh);
            Object objP3 = composerImpl.P();
            if (zG2 || objP3 == empty) {
                objP3 = new DelegatingAction(onSongsRefresh, 7);
                composerImpl.m0(objP3);
            }
            Function0 function04 = (Function0) objP3;
            composerImpl.q(false);
            composerImpl.b0(526025242);
            Function0 function06 = this.onFilterSelected;
            boolean zG3 = composerImpl.g(function06);
            Object objP4 = composerImpl.P();
            if (zG3 || objP4 == empty) {
                objP4 = new DelegatingAction(function06, 8);
                composerImpl.m0(objP4);
            }
            Function0 function08 = (Function0) objP4;
            composerImpl.q(false);
            composerImpl.b0(526033022);
            // This block checks both the event sink and the filter callback, so replacing either
            // one yields a new ActionHandler.
            boolean zI3 = composerImpl.i(onEvent) | composerImpl.g(function06);
            Object objP5 = composerImpl.P();
            if (zI3 || objP5 == empty) {
                objP5 = new ActionHandler(6, onEvent, function06);
                composerImpl.m0(objP5);
            }
            Function0 function09 = (Function0) objP5;
            composerImpl.q(false);
            composerImpl.b0(526043033);
            Function0 function010 = this.onOverflowDismissed;
            boolean zG4 = composerImpl.g(function010);
            Object objP6 = composerImpl.P();
            if (zG4 || objP6 == empty) {
                objP6 = new DelegatingAction(function010, 9);
                composerImpl.m0(objP6);
            }
            Function0 function012 = (Function0) objP6;
            composerImpl.q(false);
            // onSearch, onLoadMore, onSongOpened and onSongMenuOpened pass straight through
            // without a cached wrapper, while the six wrappers fill the other callback slots.
            WorkspacesScreenKt.WorkspacesScaffold(workspacesScreenState, function12, this.snackbarState, this.onSearch, refreshAction, this.onLoadMore, function04, function08, this.onSongOpened, this.onSongMenuOpened, function09, function012, null, composerImpl, 0, 4096);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
