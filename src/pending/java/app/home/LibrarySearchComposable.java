/*
 * Renders the library search screen. Unless Compose lets it skip, it remembers five callbacks and
 * hands them to LibrarySearchScreen. Four callbacks are rebuilt when the NavHostController
 * instance changes. The NavGraphLambdaFactory callback is rebuilt only when its slot is empty.
 * NavHostComposable supplies this body as the content of its card.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavHostController;

import app.auth.flow.NavGraphLambdaFactory;

import app.compose.ComposeOutlines;

import app.player3.NavigationActions;

import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LibrarySearchComposable implements Function2 {
    public final NavHostController navController;

    public LibrarySearchComposable(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        // Example: 2 or 6 may skip, while 0 or 1 always compose.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The composer is cast again because composerImpl is assigned only when the first
            // condition held.
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-606005472);
            NavHostController navHostController = this.navController;
            boolean zChangedInstance = composerImpl2.changedInstance(navHostController);
            Object objRememberedValue = composerImpl2.rememberedValue();
            c1.X_2 empty = c1.n_2.a;
            if (zChangedInstance || objRememberedValue == empty) {
                objRememberedValue = new NavigationActions(navHostController, 20);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 firstNavigationAction = (Function0) objRememberedValue;
            // Unlike the other blocks, this one checks only for an empty slot, so the factory
            // instance survives controller changes.
            Object objRememberedValue2 = ComposeOutlines.nextGroupRememberedValue(-605996830, composerImpl2, false);
            if (objRememberedValue2 == empty) {
                // Built from the constant 4 and no controller, so nothing here needs to key it.
                objRememberedValue2 = new NavGraphLambdaFactory(4);
                composerImpl2.updateRememberedValue(objRememberedValue2);
            }
            Ue.k graphLambda = (Ue.k) objRememberedValue2;
            boolean zChangedInstance2 = ComposeOutlines.nextGroupChangedInstance(composerImpl2, false, -605990193, navHostController);
            Object objRememberedValue3 = composerImpl2.rememberedValue();
            if (zChangedInstance2 || objRememberedValue3 == empty) {
                // Wraps the controller and becomes the fourth argument of LibrarySearchScreen.
                objRememberedValue3 = new ElviRixNavAction(navHostController);
                composerImpl2.updateRememberedValue(objRememberedValue3);
            }
            Ue.k shareAction = (Ue.k) objRememberedValue3;
            boolean zChangedInstance3 = ComposeOutlines.nextGroupChangedInstance(composerImpl2, false, -605981111, navHostController);
            Object objRememberedValue4 = composerImpl2.rememberedValue();
            if (zChangedInstance3 || objRememberedValue4 == empty) {
                objRememberedValue4 = new ClipActionHandler(navHostController, 0);
                composerImpl2.updateRememberedValue(objRememberedValue4);
            }
            Function2 clipAction = (Function2) objRememberedValue4;
            // The blocks run in a fixed sequence, and moving one would make it read the remembered
            // slot of another block on the next recomposition.
            boolean zChangedInstance4 = ComposeOutlines.nextGroupChangedInstance(composerImpl2, false, -605995196, navHostController);
            Object objRememberedValue5 = composerImpl2.rememberedValue();
            if (zChangedInstance4 || objRememberedValue5 == empty) {
                objRememberedValue5 = new NavigationActions(navHostController, 21);
                composerImpl2.updateRememberedValue(objRememberedValue5);
            }
            Function0 secondNavigationAction = (Function0) objRememberedValue5;
            // Closes the open group before LibrarySearchScreen is composed.
            composerImpl2.end(false);
            LibrarySearchScreenKt.LibrarySearchScreen(null, firstNavigationAction, graphLambda, shareAction, clipAction, secondNavigationAction, composerImpl2, 384, 1);
        }
        return Unit.INSTANCE;
    }
}
