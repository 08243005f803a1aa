/*
 * Composes the library screen as a navigation destination, building six callback arguments from
 * the two NavHostControllers and the HomeViewModel. Each callback is remembered in its own slot
 * and rebuilt only when the input it depends on changes or the slot is still empty, so
 * recompositions pass stable instances. Three replace groups partition the slots: one for the
 * local controller's handler, one for four root-controller callbacks, and one for the view model
 * updater.
 */
package app.nav;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import animation.AnimatedScope;
import functions.Function0;
import functions.Function1;
import functions.Function4;
import helpers.ComposeHelpers;
import lang.Unit;
import library.LibraryScreenKt;
import app.navigation.NavActionHandler;
import app.playlist2.MultiCaseStateUpdater;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

public final class LibraryDestination2 implements Function4 {
    public final NavHostController navController;
    public final NavHostController rootNavController;
    public final HomeViewModel viewModel;

    public LibraryDestination2(NavHostController navController, NavHostController rootNavController, HomeViewModel homeViewModel) {
        this.navController = navController;
        this.rootNavController = rootNavController;
        this.viewModel = homeViewModel;
    }

    /**
     * Invoked by the navigation host on each composition of this destination; it always returns
     * Unit.
     */
    @Override // functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        AnimatedScope animatedScope = (AnimatedScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ComposeHelpers.checkComposableParams((Number) changedFlags, animatedScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(97616856);
        NavHostController navHostController = this.navController;
        boolean navChanged = composerImpl.changedInstance(navHostController);
        Object navHandlerValue = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerCompanion.EMPTY;
        // Empty marks a slot never written, so the first pass always creates the handler.
        if (navChanged || navHandlerValue == empty) {
            navHandlerValue = new NavActionHandler(navHostController, 7);
            composerImpl.updateRememberedValue(navHandlerValue);
        }
        Function1 navHandler = (Function1) navHandlerValue;
        // Closes the group opened just above; start and end calls must stay paired so later groups
        // line up with their slots.
        composerImpl.endGroup(false);
        composerImpl.startReplaceGroup(97625640);
        NavHostController rootController = this.rootNavController;
        boolean rootChanged = composerImpl.changedInstance(rootController);
        Object shareValue = composerImpl.rememberedValue();
        if (rootChanged || shareValue == empty) {
            shareValue = new ElviRixSuspendLambda(rootController);
            composerImpl.updateRememberedValue(shareValue);
        }
        Function1 shareHandler = (Function1) shareValue;
        // The boolean from checkController plays the role changedInstance played above: true
        // forces a new value into the next slot.
        boolean checkController = ComposeHelpers.checkController(composerImpl, false, 97672630, rootController);
        Object rootValue = composerImpl.rememberedValue();
        if (checkController || rootValue == empty) {
            // The two FlowCollectorWrapper instances differ only in the integer passed with the
            // root controller, and each takes its own slot.
            rootValue = new FlowCollectorWrapper(rootController, 2);
            composerImpl.updateRememberedValue(rootValue);
        }
        Function0 rootAction = (Function0) rootValue;
        boolean secondRootChanged = ComposeHelpers.checkController(composerImpl, false, 97681168, rootController);
        Object secondRootValue = composerImpl.rememberedValue();
        if (secondRootChanged || secondRootValue == empty) {
            secondRootValue = new FlowCollectorWrapper(rootController, 3);
            composerImpl.updateRememberedValue(secondRootValue);
        }
        Function0 secondRootAction = (Function0) secondRootValue;
        boolean rootHandlerChanged = ComposeHelpers.checkController(composerImpl, false, 97640519, rootController);
        Object rootHandlerValue = composerImpl.rememberedValue();
        if (rootHandlerChanged || rootHandlerValue == empty) {
            rootHandlerValue = new NavActionHandler(rootController, 8);
            composerImpl.updateRememberedValue(rootHandlerValue);
        }
        Function1 rootHandler = (Function1) rootHandlerValue;
        composerImpl.endGroup(false);
        // Only the state updater depends on the view model, so a new HomeViewModel rebuilds it
        // alone.
        composerImpl.startReplaceGroup(97689235);
        HomeViewModel homeViewModel = this.viewModel;
        boolean viewModelChanged = composerImpl.changedInstance(homeViewModel);
        Object updaterValue = composerImpl.rememberedValue();
        if (viewModelChanged || updaterValue == empty) {
            updaterValue = new MultiCaseStateUpdater(homeViewModel, 17);
            composerImpl.updateRememberedValue(updaterValue);
        }
        Function1 stateUpdater = (Function1) updaterValue;
        composerImpl.endGroup(false);
        // The arguments follow the order the values were remembered in: nav handler, share
        // handler, the two root actions, root handler, then state updater, after a null first
        // argument and before 0 flags.
        LibraryScreenKt.LibraryScreen(null, navHandler, shareHandler, rootAction, secondRootAction, rootHandler, stateUpdater, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
