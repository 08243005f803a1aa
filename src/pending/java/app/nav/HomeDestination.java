/*
 * Provides the body of a navigation destination. It checks the back-stack entry, builds six
 * callbacks from two NavHostControllers and the onOpen and onBack values, and passes them to
 * LibraryScreen. Each callback is created anew only when its input check returns true or P()
 * returns the sentinel c1.n_2.a; otherwise the object from P() is reused. Each direct b0 call with
 * a fixed int is followed by a q(false) before the next b0.
 */
package app.nav;

import Fe.H_2;
import Ue.a_2;
import Ue.k;
import Ue.n_2;
import Ue.p_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.di.CommonHelpers;
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;
import c1.X_2;
import c1.t_2;
import com.calvazo.android.ui.screens.home.library.LibraryScreenKt;
import o0.j_2;

public final class HomeDestination implements p_2 {
    public final NavHostController controller;
    public final a_2 onOpen;
    public final k onBack;
    public final NavHostController searchController;

    public HomeDestination(NavHostController controller, a_2 onOpen, k onBack,
            NavHostController searchController) {
        this.controller = controller;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.searchController = searchController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        j_2 animScope = (j_2) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        t_2 composable = (t_2) composer;
        CommonHelpers.checkNavEntry((Number) flags, animScope, "$this$composable", backStackEntry,
                "it");
        composable.b0(97858775);

        // Controllers are checked with i and callbacks with g. A true result forces a new object
        // even when P() holds an earlier one.
        boolean changedController = composable.i(controller);
        Object navAction = composable.P();
        // The same sentinel is compared in every block below, and a match builds a new object just
        // as a true check does.
        X_2 companion = c1.n_2.a;
        if (changedController || navAction == companion) {
            // The three NavActions built from controller differ only in the ints 7, 8 and 9, and
            // each lands in its own LibraryScreen slot, so swapping the ints swaps what those
            // slots receive.
            navAction = new NavActions(controller, 7);
            composable.m0(navAction);
        }

        // checkController takes false, a fixed int and the controller, and its boolean result is
        // used the same way as i(controller) above.
        boolean changedController2 = CommonHelpers.checkController(composable, false, 97850006,
                controller);
        Object navBackAction = composable.P();
        if (changedController2 || navBackAction == companion) {
            navBackAction = new NavActions(controller, 8);
            composable.m0(navBackAction);
        }

        composable.q(false);
        composable.b0(97867255);

        boolean changedOnOpen = composable.g(onOpen);
        Object openAction = composable.P();
        if (changedOnOpen || openAction == companion) {
            openAction = new InvokeDelegateAction(onOpen, 24);
            composable.m0(openAction);
        }

        composable.q(false);
        composable.b0(97871943);

        boolean changedOnBack = composable.g(onBack);
        Object onBackAdapter = composable.P();
        if (changedOnBack || onBackAdapter == companion) {
            onBackAdapter = new EventAdapter(19, onBack);
            composable.m0(onBackAdapter);
        }

        composable.q(false);
        composable.b0(97886542);

        boolean changedSearchController = composable.i(searchController);
        Object searchAction = composable.P();
        if (changedSearchController || searchAction == companion) {
            // searchController feeds two callbacks: this one, passed on as a k, and the next,
            // passed on as an n_2.
            searchAction = new ElviRixEditorOpener(searchController);
            composable.m0(searchAction);
        }

        boolean changedSearchController2 = CommonHelpers.checkController(composable, false,
                97896278, searchController);
        Object modalAction = composable.P();
        if (changedSearchController2 || modalAction == companion) {
            modalAction = new CreatePromptNavigator(searchController);
            composable.m0(modalAction);
        }

        boolean changedController3 = CommonHelpers.checkController(composable, false, 97878032,
                controller);
        Object homeAction = composable.P();
        if (changedController3 || homeAction == companion) {
            homeAction = new NavActions(controller, 9);
            composable.m0(homeAction);
        }

        composable.q(false);

        // Arguments reach LibraryScreen in this order: null, the two controller actions, the open
        // action, the onBack adapter, the search and modal callbacks, the third controller action,
        // the composer, and 0.
        LibraryScreenKt.LibraryScreen(
                null, (a_2) navAction, (a_2) navBackAction, (a_2) openAction,
                (k) onBackAdapter, (k) searchAction, (n_2) modalAction,
                (a_2) homeAction, composable, 0);

        return H_2.a;
    }
}
