/*
 * Provides the body of a settings destination. After checking the back-stack entry, it builds two
 * callbacks from one NavHostController and passes them to ActionRunnerKt.SettingsScreen. Each
 * callback is rebuilt only when its check returns true or P() returns the sentinel c1.n_2.a;
 * otherwise the object from P() is reused.
 */
package app.nav;

import Fe.H_2;
import Ue.a_2;
import Ue.k;
import Ue.p_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.actions.ActionRunnerKt;
import app.di.CommonHelpers;
import app.navigation.NavActionHandler;
import c1.X_2;
import c1.t_2;
import o0.j_2;

public final class SettingsDestination implements p_2 {
    public final NavHostController controller;

    public SettingsDestination(NavHostController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        j_2 animScope = (j_2) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        t_2 composable = (t_2) composer;
        CommonHelpers.checkNavEntry((Number) flags, animScope, "$this$composable", backStackEntry,
                "it");
        composable.b0(97965237);

        boolean changedController = composable.i(controller);
        Object navAction = composable.P();
        X_2 companion = c1.n_2.a;
        if (changedController || navAction == companion) {
            // NavActionHandler and NavActions here both receive 11, but they are different classes
            // and reach SettingsScreen as a k and an a_2 respectively.
            navAction = new NavActionHandler(controller, 11);
            composable.m0(navAction);
        }

        boolean changedController2 = CommonHelpers.checkController(composable, false, 97960315,
                controller);
        Object openAction = composable.P();
        if (changedController2 || openAction == companion) {
            openAction = new NavActions(controller, 11);
            composable.m0(openAction);
        }

        composable.q(false);

        // The arguments are null, the handler, the action, the composer, and 0.
        ActionRunnerKt.SettingsScreen(
                null, (k) navAction, (a_2) openAction,
                composable, 0);

        return H_2.a;
    }
}
