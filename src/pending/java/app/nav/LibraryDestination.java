/*
 * Provides the body of another navigation destination. After checking the back-stack entry, it
 * builds seven callbacks from two NavHostControllers and the onOpen, onBack and onSearch values,
 * then passes them to ExploreSearchScreen. Each callback is rebuilt only when its check returns
 * true or P() returns the sentinel c1.n_2.a; otherwise the object from P() is reused. Five b0
 * calls with fixed ints are each followed by q(false) before the next b0.
 */
package app.nav;

import Fe.H_2;
import Ue.a_2;
import Ue.k;
import Ue.n_2;
import Ue.p_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.clip.hook.ClipIdTaskForwarder;
import app.di.CommonHelpers;
import app.navigation.NavActionHandler;
import app.search.ExploreSearchScreenKt;
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;
import c1.X_2;
import c1.t_2;
import o0.j_2;

public final class LibraryDestination implements p_2 {
    public final NavHostController controller;
    public final a_2 onOpen;
    public final k onBack;
    public final NavHostController searchController;
    public final n_2 onSearch;

    public LibraryDestination(a_2 onOpen, k onBack, n_2 onSearch, NavHostController controller,
            NavHostController searchController) {
        // The constructor takes the callbacks first and the two controllers last, unlike the field
        // order, so callers must pass controller before searchController.
        this.controller = controller;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.searchController = searchController;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        j_2 animScope = (j_2) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        t_2 composable = (t_2) composer;
        CommonHelpers.checkNavEntry((Number) flags, animScope, "$this$composable", backStackEntry,
                "it");
        composable.b0(97754044);

        boolean changedController = composable.i(controller);
        Object onboardingState = composable.P();
        X_2 companion = c1.n_2.a;
        if (changedController || onboardingState == companion) {
            // Built from controller and passed to ExploreSearchScreen as a k, not as an a_2.
            onboardingState = new OnboardingScreenState(controller);
            composable.m0(onboardingState);
        }

        composable.q(false);
        composable.b0(97784503);

        boolean changedOnOpen = composable.g(onOpen);
        Object openAction = composable.P();
        if (changedOnOpen || openAction == companion) {
            // The int 22 picks this InvokeDelegateAction variant; the other destinations use 23,
            // 24 and 25 for their own.
            openAction = new InvokeDelegateAction(onOpen, 22);
            composable.m0(openAction);
        }

        boolean changedController2 = CommonHelpers.checkController(composable, false, 97774039,
                controller);
        Object navAction = composable.P();
        if (changedController2 || navAction == companion) {
            navAction = new NavActionHandler(controller, 10);
            composable.m0(navAction);
        }

        composable.q(false);
        composable.b0(97767815);

        boolean changedOnBack = composable.g(onBack);
        Object onBackAdapter = composable.P();
        if (changedOnBack || onBackAdapter == companion) {
            // EventAdapter takes its int first, unlike InvokeDelegateAction, which takes its int
            // second.
            onBackAdapter = new EventAdapter(17, onBack);
            composable.m0(onBackAdapter);
        }

        composable.q(false);
        composable.b0(97793820);

        boolean changedSearchController = composable.i(searchController);
        Object searchAction = composable.P();
        if (changedSearchController || searchAction == companion) {
            searchAction = new ElviRixEditorNavigator2(searchController);
            composable.m0(searchAction);
        }

        composable.q(false);
        composable.b0(97803441);

        boolean changedOnSearch = composable.g(onSearch);
        Object searchAdapter = composable.P();
        if (changedOnSearch || searchAdapter == companion) {
            // onSearch is wrapped with the int 3 here; SearchDestination uses 4 and 5 for the same
            // wrapper.
            searchAdapter = new ClipIdTaskForwarder(3, onSearch);
            composable.m0(searchAdapter);
        }

        boolean changedController3 = CommonHelpers.checkController(composable, false, 97788923,
                controller);
        Object openModal = composable.P();
        if (changedController3 || openModal == companion) {
            // Both NavActionHandler above and this NavActions are built from controller, with the
            // ints 10 and 5.
            openModal = new NavActions(controller, 5);
            composable.m0(openModal);
        }

        composable.q(false);

        // The order here is null, onboarding state, open action, controller handler, onBack
        // adapter, search navigator, onSearch wrapper, NavActions, composer, then 0.
        ExploreSearchScreenKt.ExploreSearchScreen(
                null, (k) onboardingState, (a_2) openAction,
                (k) navAction, (k) onBackAdapter,
                (k) searchAction, (n_2) searchAdapter,
                (a_2) openModal, composable, 0);

        return H_2.a;
    }
}
