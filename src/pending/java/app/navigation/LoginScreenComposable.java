package app.navigation;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;
import Ue.Function2;
import Ue.Function4;

import Ve.CountryPickerSheet;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.di.CommonHelpers;
import app.login.LoginScreenKt;
import app.player3.NavigationActions;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel;

import o0.AnimatedScope;

import t3.CreationExtras;
import t3.EmptyCreationExtras;

import u3.LocalStoreOwner;

import we.ViewModelFactory;

/**
 * Nav graph entry for the login screen. It resolves the view model and remembers four navigation
 * callbacks, each keyed on the controller.
 */
public final class LoginScreenComposable implements Function4 {
    public final NavHostController $navController;

    public LoginScreenComposable(NavHostController navHostController) {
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
        ViewModel viewModel = CountryPickerSheet.viewModel(LoginScreenViewModel.class, storeOwner, null, factory, creationExtras, composerImpl);
        // These end calls close the owner and extras groups opened above, in reverse order.
        composerImpl.end(false);
        composerImpl.end(false);
        LoginScreenViewModel loginScreenViewModel = (LoginScreenViewModel) viewModel;
        composerImpl.startReplaceGroup(426159600);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object redirectHandler = composerImpl.rememberedValue();
        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
        // Each remembered handler is rebuilt only when the controller changes or the slot is still
        // empty. Recompositions therefore see the same instances.
        if (controllerChanged || redirectHandler == composerEmpty) {
            redirectHandler = new NavRedirectHandler(navHostController, 0);
            composerImpl.updateRememberedValue(redirectHandler);
        }
        Function2 function2 = (Function2) redirectHandler;
        // The remembered slots are read in a fixed order, so adding or reordering handlers shifts
        // which slot each one reads.
        boolean zCheckController = CommonHelpers.checkController(composerImpl, false, 426171123, navHostController);
        Object actionHandler = composerImpl.rememberedValue();
        if (zCheckController || actionHandler == composerEmpty) {
            actionHandler = new NavActionHandler(navHostController, 0);
            composerImpl.updateRememberedValue(actionHandler);
        }
        Function1 function1 = (Function1) actionHandler;
        boolean zCheckController2 = CommonHelpers.checkController(composerImpl, false, 426178565, navHostController);
        Object firstAction = composerImpl.rememberedValue();
        if (zCheckController2 || firstAction == composerEmpty) {
            firstAction = new NavigationActions(navHostController, 3);
            composerImpl.updateRememberedValue(firstAction);
        }
        Function0 function0 = (Function0) firstAction;
        boolean zCheckController3 = CommonHelpers.checkController(composerImpl, false, 426183853, navHostController);
        Object secondAction = composerImpl.rememberedValue();
        if (zCheckController3 || secondAction == composerEmpty) {
            secondAction = new NavigationActions(navHostController, 4);
            composerImpl.updateRememberedValue(secondAction);
        }
        Function0 function02 = (Function0) secondAction;
        // Closes the group opened before the remembered handlers; it must pair with that start
        // call.
        composerImpl.end(false);
        LoginScreenKt.LoginScreen(loginScreenViewModel, function2, function1, function0, function02, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
