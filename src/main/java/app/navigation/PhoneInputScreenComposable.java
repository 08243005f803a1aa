/*
 * Composable body for the phone-number input destination. It fetches a Hilt-built
 * LoginPhoneNumberViewModel for the current ViewModelStoreOwner and passes it to
 * PhoneNumberInputScreen with a one-argument handler and a plain callback, both bound to the
 * navigation controller. The two callbacks are held in remembered slots and rebuilt only when the
 * controller changes, which keeps their identity stable between recompositions.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import app.player3.NavigationActions;

import androidx.compose.runtime.Composer;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel;
import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneNumberInputScreenKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;

public final class PhoneInputScreenComposable implements Function4 {
    public final NavHostController $navController;

    public PhoneInputScreenComposable(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        Composer composerImpl = composer;
        // The outer and inner replaceable groups wrap the view-model lookup and must close in
        // reverse order, as the two end calls below do.
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
        // The lookup cannot go on without an owner, so it throws here instead of continuing with
        // null.
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        // An owner that does not implement HasDefaultViewModelProviderFactory yields empty extras,
        // so the view model gets no default arguments from it.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(LoginPhoneNumberViewModel.class, storeOwner, null, factory, creationExtras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        LoginPhoneNumberViewModel loginPhoneNumberViewModel = (LoginPhoneNumberViewModel) viewModel;
        composerImpl.startReplaceGroup(426195797);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object actionHandler = composerImpl.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        // On the first pass rememberedValue returns the Empty marker and the handler is built.
        // Later passes reuse it unless the controller differs.
        if (controllerChanged || actionHandler == composerEmpty) {
            actionHandler = new NavActionHandler(navHostController, 1);
            composerImpl.updateRememberedValue(actionHandler);
        }
        Function1 function1 = (Function1) actionHandler;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426211170);
        boolean zCheckController = composerImpl.changedInstance(navHostController);
        Object backAction = composerImpl.rememberedValue();
        if (zCheckController || backAction == composerEmpty) {
            // Variant 5 of the shared action class. It is keyed by reference through
            // changedInstance, unlike the handler above, which is compared with changed.
            backAction = new NavigationActions(navHostController, 5);
            composerImpl.updateRememberedValue(backAction);
        }
        Function0 function0 = (Function0) backAction;
        composerImpl.endReplaceGroup();
        PhoneNumberInputScreenKt.PhoneNumberInputScreen(loginPhoneNumberViewModel, function1, function0, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
