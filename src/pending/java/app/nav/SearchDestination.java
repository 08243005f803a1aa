/*
 * Provides the body of a navigation destination that always ends in LibrarySearchScreen, with kind
 * choosing one of two callback sets. Both branches check the entry, then build five callbacks from
 * onOpen, onBack, controller, onSearch and searchController. Each callback sits inside its own b0
 * and q(false) pair and is rebuilt only when its check returns true or P() returns c1.n_2.a. The
 * branches differ in the fixed ints, in the wrapper ints and in the class built from controller.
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
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;
import c1.X_2;
import c1.t_2;
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenKt;
import o0.j_2;

public final class SearchDestination implements p_2 {
    // kind selects which keyed callbacks are built; both variants show the library search screen
    public final int kind;
    public final a_2 onOpen;
    public final n_2 onSearch;
    public final k onBack;
    public final NavHostController controller;
    public final NavHostController searchController;

    public SearchDestination(a_2 onOpen, k onBack,
            NavHostController controller, n_2 onSearch,
            NavHostController searchController, int kind) {
        // The constructor order is onOpen, onBack, controller, onSearch, searchController, kind,
        // which differs from LibraryDestination's order for the same kinds of values.
        this.kind = kind;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.controller = controller;
        this.onSearch = onSearch;
        this.searchController = searchController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        // Only 0 selects the first set; every other value, not just 1, selects the second.
        switch (kind) {
            case 0 -> {
                j_2 animScope1 = (j_2) scope;
                NavBackStackEntry navEntry1 = (NavBackStackEntry) entry;
                t_2 comp1 = (t_2) composer;
                // The entry check runs first in both branches, before any callback is built.
                CommonHelpers.checkNavEntry((Number) flags, animScope1, "$this$composable", navEntry1,
                        "it");
                comp1.b0(97814487);
                // onOpen and onSearch are checked with g and the two controllers with i, matching
                // the other destinations.
                boolean changed =
                        comp1.g(onOpen);
                Object openRemembered = comp1.P();
                // Each block below compares P() with this sentinel. A match or a true check stores
                // a new object through m0; otherwise the earlier object is reused.
                X_2 empty = c1.n_2.a;
                if (changed ||
                        openRemembered == empty) {
                    openRemembered =
                            new InvokeDelegateAction(onOpen, 23);
                    comp1.m0(openRemembered);
                }
                a_2 openAction = (a_2) openRemembered;
                comp1.q(false);
                comp1.b0(97819175);
                boolean changed2 =
                        comp1.g(onBack);
                Object backRemembered = comp1.P();
                if (changed2 ||
                        backRemembered == empty) {
                    backRemembered =
                            new EventAdapter(18, onBack);
                    comp1.m0(backRemembered);
                }
                k backAction = (k) backRemembered;
                comp1.q(false);
                comp1.b0(97829966);
                boolean changed3 =
                        comp1.i(controller);
                Object navRemembered =
                        comp1.P();
                if (changed3 ||
                        navRemembered == empty) {
                    navRemembered =
                            new ElviRixEditorNavigator(controller);
                    comp1.m0(navRemembered);
                }
                k navAction = (k) navRemembered;
                comp1.q(false);
                comp1.b0(97839153);
                boolean changed4 =
                        comp1.g(onSearch);
                Object searchRemembered =
                        comp1.P();
                if (changed4 ||
                        searchRemembered == empty) {
                    searchRemembered =
                            new ClipIdTaskForwarder(4, onSearch);
                    comp1.m0(searchRemembered);
                }
                n_2 searchAction = (n_2) searchRemembered;
                comp1.q(false);
                comp1.b0(97825083);
                boolean changed5 =
                        comp1.i(searchController);
                Object clearRemembered =
                        comp1.P();
                if (changed5 ||
                        clearRemembered == empty) {
                    clearRemembered =
                            new NavActions(searchController, 6);
                    comp1.m0(clearRemembered);
                }
                a_2 clearAction = (a_2) clearRemembered;
                comp1.q(false);
                // Both branches call LibrarySearchScreen with null first and with 0 and 1 after
                // the composer; only the five callbacks differ.
                LibrarySearchScreenKt.LibrarySearchScreen(null,
                        openAction, backAction, navAction, searchAction, clearAction, comp1, 0, 1);
                return H_2.a;
            }
            // Reached for kind 1 and for any other nonzero value.
            default -> {
                j_2 animScope2 = (j_2) scope;
                NavBackStackEntry navEntry2 = (NavBackStackEntry) entry;
                t_2 comp2 = (t_2) composer;
                CommonHelpers.checkNavEntry((Number) flags, animScope2, "$this$composable", navEntry2,
                        "it");
                // The fixed ints in this branch differ from those in the first, so the two kinds
                // never share b0 values.
                comp2.b0(97924343);
                boolean changed6 =
                        comp2.g(onOpen);
                Object openRemembered =
                        comp2.P();
                X_2 empty2 = c1.n_2.a;
                // The same rule applies as in the first branch: a true g(onOpen) or the sentinel
                // builds a new object.
                if (changed6 ||
                        openRemembered == empty2) {
                    openRemembered =
                            new InvokeDelegateAction(onOpen, 25);
                    comp2.m0(openRemembered);
                }
                a_2 openAction2 = (a_2) openRemembered;
                comp2.q(false);
                comp2.b0(97929031);
                boolean changed7 =
                        comp2.g(onBack);
                Object backRemembered =
                        comp2.P();
                if (changed7 ||
                        backRemembered == empty2) {
                    backRemembered =
                            new EventAdapter(20, onBack);
                    comp2.m0(backRemembered);
                }
                k backAction2 = (k) backRemembered;
                comp2.q(false);
                comp2.b0(97935278);
                boolean changed8 =
                        comp2.i(controller);
                Object navRemembered =
                        comp2.P();
                if (changed8 ||
                        navRemembered == empty2) {
                    // ProfileClickLambda is the only type built here that the first branch does
                    // not use.
                    navRemembered =
                            new ProfileClickLambda(controller);
                    comp2.m0(navRemembered);
                }
                k navAction2 = (k) navRemembered;
                comp2.q(false);
                comp2.b0(97949009);
                boolean changed9 =
                        comp2.g(onSearch);
                Object searchRemembered =
                        comp2.P();
                if (changed9 ||
                        searchRemembered == empty2) {
                    searchRemembered =
                            new ClipIdTaskForwarder(5, onSearch);
                    comp2.m0(searchRemembered);
                }
                n_2 searchAction2 = (n_2) searchRemembered;
                comp2.q(false);
                comp2.b0(97944379);
                boolean changed10 =
                        comp2.i(searchController);
                Object clearRemembered =
                        comp2.P();
                if (changed10 ||
                        clearRemembered == empty2) {
                    // NavActions is built with searchController and 10 here; LibraryDestination
                    // also uses 10, but with NavActionHandler on controller.
                    clearRemembered =
                            new NavActions(searchController, 10);
                    comp2.m0(clearRemembered);
                }
                a_2 clearAction2 = (a_2) clearRemembered;
                comp2.q(false);
                // The cast locals keep the same order as in the first branch: open, back, nav,
                // search, clear.
                LibrarySearchScreenKt.LibrarySearchScreen(null,
                        openAction2, backAction2, navAction2, searchAction2, clearAction2, comp2, 0, 1);
                return H_2.a;
            }
        }
    }
}
