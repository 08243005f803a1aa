/*
 * Renders the home destination. It remembers four callbacks built around the NavHostController and
 * passes them, together with the HomeHostState, into HomeScreenHost.HomeHost. Each callback is
 * created once and reused until a change check on the controller fires or its slot is empty, so
 * HomeHost receives the same lambdas across recompositions. The remember blocks run in a fixed
 * sequence. Compose matches remembered slots by position, so reordering the blocks would make one
 * read another's value.
 */
package app.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeOutlines;

import app.nav.HomeHostState;
import app.nav.HomeScreenHost;

import app.navigation.NavActionHandler;
import app.navigation.NavRedirectHandler;

import app.player3.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HomeNavComposable implements Function4 {
    /**
     * Passed to HomeHost unchanged; it does not key any remembered value.
     */
    public final HomeHostState workspaceState;
    public final NavHostController navController;

    public HomeNavComposable(NavHostController navHostController, HomeHostState homeHostState) {
        this.workspaceState = homeHostState;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        // Hands the changed value, the scope and the entry, with their parameter names, to
        // ComposeOutlines before anything is composed.
        ComposeOutlines.checkComposableArguments((Number) changedArg, animatedScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1015657631);
        NavHostController navHostController = this.navController;
        boolean zChangedInstance = composerImpl.changedInstance(navHostController);
        Object objRememberedValue = composerImpl.rememberedValue();
        // A slot equal to c1.n_2.a counts as not yet remembered and forces a new value to be
        // created.
        c1.X_2 empty = c1.n_2.a;
        if (zChangedInstance || objRememberedValue == empty) {
            // This handler becomes the third argument of HomeHost.
            objRememberedValue = new NavRedirectHandler(navHostController, 1);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        Function2 redirectHandler = (Function2) objRememberedValue;
        // Each of the three later blocks calls ComposeOutlines.nextGroupChangedInstance with its
        // own key and the controller. That result, or an empty slot, triggers rebuilding the
        // callback of that block.
        boolean zChangedInstance2 = ComposeOutlines.nextGroupChangedInstance(composerImpl, false, 1015685322, navHostController);
        Object objRememberedValue2 = composerImpl.rememberedValue();
        if (zChangedInstance2 || objRememberedValue2 == empty) {
            objRememberedValue2 = new NavigationActions(navHostController, 13);
            composerImpl.updateRememberedValue(objRememberedValue2);
        }
        Function0 firstNavigationAction = (Function0) objRememberedValue2;
        boolean zChangedInstance3 = ComposeOutlines.nextGroupChangedInstance(composerImpl, false, 1015677169, navHostController);
        Object objRememberedValue3 = composerImpl.rememberedValue();
        if (zChangedInstance3 || objRememberedValue3 == empty) {
            // Differs from the previous NavigationActions only in its int argument, 14 instead of
            // 13.
            objRememberedValue3 = new NavigationActions(navHostController, 14);
            composerImpl.updateRememberedValue(objRememberedValue3);
        }
        Function0 secondNavigationAction = (Function0) objRememberedValue3;
        boolean zChangedInstance4 = ComposeOutlines.nextGroupChangedInstance(composerImpl, false, 1015693331, navHostController);
        Object objRememberedValue4 = composerImpl.rememberedValue();
        if (zChangedInstance4 || objRememberedValue4 == empty) {
            objRememberedValue4 = new NavActionHandler(navHostController, 2);
            composerImpl.updateRememberedValue(objRememberedValue4);
        }
        Ue.k actionHandler = (Ue.k) objRememberedValue4;
        // Balances the startReplaceGroup at the top of the method before HomeHost is composed.
        composerImpl.end(false);
        HomeScreenHost.HomeHost(this.workspaceState, this.navController, redirectHandler, firstNavigationAction, secondNavigationAction, actionHandler, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
