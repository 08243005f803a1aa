/*
 * Composes the notifications screen as a navigation destination, passing it the list state given
 * at construction plus four callbacks derived from the local and root NavHostControllers. Each
 * callback is remembered in its own slot and replaced only when the controller it wraps changes or
 * the slot is still empty. The first replace group holds the local nav handler. The second holds
 * the profile handler, a local navigation action and the welcome handler.
 */
package app.nav;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import animation.AnimatedScope;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import helpers.ComposeHelpers;
import lang.Unit;
import lists.ListState;
import app.navigation.NavActionHandler;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenKt;

public final class NotificationsDestination implements Function4 {
    public final ListState state;
    public final NavHostController navController3;
    public final NavHostController rootNavController;

    public NotificationsDestination(ListState listState, NavHostController navController, NavHostController rootNavController) {
        this.state = listState;
        this.navController3 = navController;
        this.rootNavController = rootNavController;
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
        composerImpl.startReplaceGroup(97714717);
        NavHostController navHostController = this.navController3;
        boolean navChanged = composerImpl.changedInstance(navHostController);
        Object navHandlerValue = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerCompanion.EMPTY;
        // A new handler is created on first composition, when the slot is Empty, or when a
        // different controller instance arrives.
        if (navChanged || navHandlerValue == empty) {
            navHandlerValue = new NavActionHandler(navHostController, 9);
            composerImpl.updateRememberedValue(navHandlerValue);
        }
        Function1 navHandler = (Function1) navHandlerValue;
        composerImpl.endGroup(false);
        composerImpl.startReplaceGroup(97702318);
        NavHostController rootController = this.rootNavController;
        boolean rootChanged = composerImpl.changedInstance(rootController);
        Object profileValue = composerImpl.rememberedValue();
        if (rootChanged || profileValue == empty) {
            profileValue = new ProfileScreenState2(rootController);
            composerImpl.updateRememberedValue(profileValue);
        }
        Function1 profileHandler = (Function1) profileValue;
        // This check receives the local navHostController, not the root one, even though it sits
        // inside the group opened for root-controller values, so only a local controller change
        // rebuilds this action.
        boolean checkController = ComposeHelpers.checkController(composerImpl, false, 97728187, navHostController);
        Object navActionValue = composerImpl.rememberedValue();
        if (checkController || navActionValue == empty) {
            navActionValue = new FlowCollectorWrapper(navHostController, 4);
            composerImpl.updateRememberedValue(navActionValue);
        }
        Function0 navAction = (Function0) navActionValue;
        boolean welcomeChanged = ComposeHelpers.checkController(composerImpl, false, 97733006, rootController);
        Object welcomeValue = composerImpl.rememberedValue();
        if (welcomeChanged || welcomeValue == empty) {
            welcomeValue = new WelcomeScreenState2(rootController);
            composerImpl.updateRememberedValue(welcomeValue);
        }
        // The welcome handler is the only callback here typed as a two-argument function.
        Function2 welcomeHandler = (Function2) welcomeValue;
        composerImpl.endGroup(false);
        // The list state goes through exactly as supplied at construction, after a null first
        // argument; the trailing integers are 0 and 1.
        NotificationsScreenKt.NotificationsScreen(null, this.state, navHandler, profileHandler, navAction, welcomeHandler, composerImpl, 0, 1);
        return Unit.INSTANCE;
    }
}
