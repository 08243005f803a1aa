/*
 * Renders a destination that remembers one NavigationActions callback, keyed on the
 * NavHostController, and draws SongCards.CardWithContent with it. The card content is a
 * LibrarySearchComposable for the same controller, passed through k1.e_2.e along with the composer
 * and a fixed integer. The card therefore hosts the library search screen, which builds its own
 * callbacks from the controller.
 */
package app.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeOutlines;

import app.player3.NavigationActions;

import app.player5.SongCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class NavHostComposable implements Function4 {
    public final NavHostController navController;

    public NavHostComposable(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ComposeOutlines.checkComposableArguments((Number) changedArg, animatedScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1015760554);
        NavHostController navHostController = this.navController;
        boolean zChangedInstance = composerImpl.changedInstance(navHostController);
        Object objRememberedValue = composerImpl.rememberedValue();
        // The callback is rebuilt only when the controller instance changes or the slot equals
        // c1.n_2.a.
        if (zChangedInstance || objRememberedValue == c1.n_2.a) {
            objRememberedValue = new NavigationActions(navHostController, 19);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        Function0 navigationAction = (Function0) objRememberedValue;
        // Closes the replace group before the card is composed, so the card's groups are not
        // nested inside it.
        composerImpl.end(false);
        // A new LibrarySearchComposable is built on every invocation and passed through k1.e_2.e.
        // The remaining card arguments are null, false or the two trailing integers.
        SongCards.CardWithContent(navigationAction, null, null, false, null, null, false, k1.e_2.e(807776353, new LibrarySearchComposable(navHostController), composerImpl), composerImpl, 12582912, 126);
        return Unit.INSTANCE;
    }
}
