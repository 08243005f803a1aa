package app.navigation;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;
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

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneNumberInputScreenKt;

import o0.AnimatedScope;

import t3.CreationExtras;
import t3.EmptyCreationExtras;

import u3.LocalStoreOwner;

import we.ViewModelFactory;

/**
 * Nav graph entry for the phone number input screen. It resolves its view model and remembers the
 * action and back callbacks for each controller.
 */
public final class PhoneInputScreenComposable implements Function4 {
    public final NavHostController $navController;

    public PhoneInputScreenComposable(NavHostController navHostController) {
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
        ViewModel viewModel = CountryPickerSheet.viewModel(LoginPhoneNumberViewModel.class, storeOwner, null, factory, creationExtras, composerImpl);
        composerImpl.end(false);
        composerImpl.end(false);
        LoginPhoneNumberViewModel loginPhoneNumberViewModel = (LoginPhoneNumberViewModel) viewModel;
        composerImpl.startReplaceGroup(426195797);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object actionHandler = composerImpl.rememberedValue();
        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
        // The handler is rebuilt only when the controller changes or the slot is empty. This keeps
        // its identity stable across recompositions.
        if (controllerChanged || actionHandler == composerEmpty) {
            actionHandler = new NavActionHandler(navHostController, 1);
            composerImpl.updateRememberedValue(actionHandler);
        }
        Function1 function1 = (Function1) actionHandler;
        // The second slot is keyed on the same controller, so both callbacks are always replaced
        // together.
        boolean zCheckController = CommonHelpers.checkController(composerImpl, false, 426211170, navHostController);
        Object backAction = composerImpl.rememberedValue();
        if (zCheckController || backAction == composerEmpty) {
            backAction = new NavigationActions(navHostController, 5);
            composerImpl.updateRememberedValue(backAction);
        }
        Function0 function0 = (Function0) backAction;
        composerImpl.end(false);
        PhoneNumberInputScreenKt.PhoneNumberInputScreen(loginPhoneNumberViewModel, function1, function0, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
