/*
 * Composable content for the home screen that hosts a NavHost on the inner controller, starting at
 * the view model's configured start tab, with its graph built by HomeNavGraph. It overlays an
 * AppDialog when HomeUiState both requests the dialog and has its gate enabled. Two
 * NavGraphLambdaFactory functions, the graph builder and the dialog's dismiss action live in the
 * composer's slots and are read back in call order. The shared MutableState of HomeUiState is both
 * a key for the graph builder and the source for the dialog check.
 */
package app.nav;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.auth.flow.NavGraphLambdaFactory;
import app.compose.ComposableContents;
import app.di.CommonHelpers;
import app.dialogs.AppDialogKt;
import app.search.HomeNavGraph;
import app.theme.ScreenLambda;
import app.ui.AppTheme;

import com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel;
import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeNavHost implements Function2 {
    public final HomeViewModel $stateHolder;
    public final NavHostController $navController;
    public final HooksHomeViewModel hooksHomeViewModel;
    public final NavHostController rootController;
    public final Function2 onClipTask;
    public final AppTheme appTheme;
    public final Function0 onSignIn;
    public final Function1 onOpenPlaylist;
    public final MutableState uiState;

    /**
     * Argument order differs from field order: the first controller becomes $navController, the
     * second rootController, and the HomeViewModel comes last.
     */
    public HomeNavHost(AppTheme appTheme, Function0 function0, Function1 function1, Function2 function2, NavHostController navHostController, NavHostController navHostController2, MutableState mutableState, HooksHomeViewModel hooksHomeViewModel, HomeViewModel homeViewModel) {
        this.$stateHolder = homeViewModel;
        this.$navController = navHostController;
        this.hooksHomeViewModel = hooksHomeViewModel;
        this.rootController = navHostController2;
        this.onClipTask = function2;
        this.appTheme = appTheme;
        this.onSignIn = function0;
        this.onOpenPlaylist = function1;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip test on the change flags: with flags 2 the low two bits equal 2, and if the
        // composer is also skipping the whole body is skipped; flags 3 or a non-skipping composer
        // runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            HomeViewModel homeViewModel = this.$stateHolder;
            NavDestination.Home home = homeViewModel.tabConfig.defaults.startTab;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(1090725947);
            Object objP = composerImpl2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // No key guards this slot, so the factory is built on the first composition only and
            // then reused.
            if (objP == empty) {
                objP = new NavGraphLambdaFactory(6);
                composerImpl2.updateRememberedValue(objP);
            }
            Function1 function1 = (Function1) objP;
            Object objEvaluateObjectResult = CommonHelpers.evaluateObjectResult(1090728124, composerImpl2, false);
            // Only an empty slot builds the second factory; otherwise the stored one is kept.
            if (objEvaluateObjectResult == empty) {
                objEvaluateObjectResult = new NavGraphLambdaFactory(7);
                composerImpl2.updateRememberedValue(objEvaluateObjectResult);
            }
            Function1 function13 = (Function1) objEvaluateObjectResult;
            composerImpl2.endReplaceGroup();
            composerImpl2.startReplaceGroup(1090755227);
            // Uses | rather than || so every changed call runs on each pass; each call consumes a
            // slot, and short-circuiting would shift the slots read later.
            boolean zI = composerImpl2.changedInstance(this.hooksHomeViewModel) | composerImpl2.changedInstance(this.$navController) | composerImpl2.changedInstance(this.rootController) | composerImpl2.changed(this.onClipTask) | composerImpl2.changedInstance(homeViewModel);
            AppTheme appTheme = this.appTheme;
            boolean zI2 = zI | composerImpl2.changed(appTheme);
            Function0 onSignIn = this.onSignIn;
            boolean zI3 = zI2 | composerImpl2.changed(onSignIn) | composerImpl2.changed(this.onOpenPlaylist);
            MutableState mutableState = this.uiState;
            boolean zI4 = zI3 | composerImpl2.changed(mutableState);
            Object objP2 = composerImpl2.rememberedValue();
            State state;
            // state ends up as mutableState on both branches; the split only decides whether a new
            // HomeNavGraph replaces the stored one.
            if (!zI4 && objP2 != empty) {
                state = mutableState;
            } else {
                // The builder captures all nine inputs, which is why a change in any one of them
                // rebuilds it.
                objP2 = new HomeNavGraph(appTheme, this.onSignIn, this.onOpenPlaylist, this.onClipTask, this.$navController, this.rootController, mutableState, this.hooksHomeViewModel, this.$stateHolder);
                state = mutableState;
                composerImpl2.updateRememberedValue(objP2);
            }
            Function1 function14 = (Function1) objP2;
            composerImpl2.endReplaceGroup();
            // The two factories fill NavHost's seventh and eighth parameters and the graph builder
            // its twelfth; the trailing ints are passed as they stand.
            NavHostKt.NavHost(this.$navController, home, fillMaxSize, null, null, null, function1, function13, null, null, null, function14, composerImpl2, 14156160, 0, 1848);
            // Both flags must be true: showingV5Dialog true with isV5DialogGateEnabled false shows
            // no dialog, and the dialog's slots are then absent from this pass.
            if (((HomeUiState) state.getValue()).showingV5Dialog && ((HomeUiState) state.getValue()).isV5DialogGateEnabled) {
                composerImpl2.startReplaceGroup(1091551854);
                boolean zI5 = composerImpl2.changedInstance(homeViewModel);
                Object objP3 = composerImpl2.rememberedValue();
                if (zI5 || objP3 == empty) {
                    // Kind 0 makes the dismiss action call refresh on the view model.
                    objP3 = new NavigationAction(homeViewModel, 0);
                    composerImpl2.updateRememberedValue(objP3);
                }
                Function0 function0 = (Function0) objP3;
                composerImpl2.endReplaceGroup();
                // The dialog body is remembered content wrapping the view model, the state and
                // onSignIn.
                AppDialogKt.AppDialog(function0, null, ComposableContents.rememberContent(-1594920974, new ScreenLambda(7, homeViewModel, state, onSignIn), composerImpl2), composerImpl2, 384, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
