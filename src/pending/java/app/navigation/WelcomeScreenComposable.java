package app.navigation;

import Fe.Unit;

import Ue.Function0;
import Ue.Function4;

import Ve.CountryPickerSheet;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.di.CommonHelpers;
import app.player3.NavigationActions;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenKt;
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel;

import o0.AnimatedScope;

import t3.CreationExtras;
import t3.EmptyCreationExtras;

import u3.LocalStoreOwner;

import we.ViewModelFactory;

/**
 * Nav graph entry for the welcome screen. It resolves the view model from the current store owner
 * and remembers the navigation callbacks for each controller.
 */
public final class WelcomeScreenComposable implements Function4 {
    public final NavHostController $navController;

    public WelcomeScreenComposable(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // Ue.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedScope animatedScope = (AnimatedScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        CommonHelpers.checkComposableArgs((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalStoreOwner.current(composerImpl);
        // A view model cannot be scoped without a store owner, so composing this outside one fails
        // immediately.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelFactory factory = androidx.datastore.preferences.protobuf.j0_2.k(storeOwner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners with a default factory supply their own creation extras; all others get empty
        // extras.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
        ViewModel viewModel = CountryPickerSheet.viewModel(WelcomeScreenViewModel.class, storeOwner, null, factory, creationExtras, composerImpl);
        // The two end calls close the replaceable groups opened for the owner and the extras, in
        // reverse order.
        composerImpl.end(false);
        composerImpl.end(false);
        WelcomeScreenViewModel welcomeScreenViewModel = (WelcomeScreenViewModel) viewModel;
        composerImpl.startReplaceGroup(426134995);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object firstAction = composerImpl.rememberedValue();
        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
        // The callback is rebuilt only when the controller changes or nothing is remembered yet.
        // This keeps a stable lambda across recompositions.
        if (controllerChanged || firstAction == composerEmpty) {
            firstAction = new NavigationActions(navHostController, 1);
            composerImpl.updateRememberedValue(firstAction);
        }
        Function0 function0 = (Function0) firstAction;
        // Checking the controller again keeps the second remembered slot's invalidation tied to
        // the same key.
        boolean zCheckController = CommonHelpers.checkController(composerImpl, false, 426144594, navHostController);
        Object secondAction = composerImpl.rememberedValue();
        if (zCheckController || secondAction == composerEmpty) {
            secondAction = new NavigationActions(navHostController, 2);
            composerImpl.updateRememberedValue(secondAction);
        }
        Function0 function02 = (Function0) secondAction;
        composerImpl.end(false);
        WelcomeScreenKt.WelcomeScreen(welcomeScreenViewModel, function0, function02, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
