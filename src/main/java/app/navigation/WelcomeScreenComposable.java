/*
 * Composable body for the welcome destination. It obtains a Hilt-built WelcomeScreenViewModel for
 * the current ViewModelStoreOwner and calls WelcomeScreen with it and two no-argument callbacks
 * bound to the navigation controller. Both callbacks are remembered in separate slots and rebuilt
 * only when the controller changes.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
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

import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenKt;
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel;

import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;

public final class WelcomeScreenComposable implements Function4 {
    public final NavHostController $navController;

    public WelcomeScreenComposable(NavHostController navHostController) {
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
        composerImpl.startReplaceableGroup(1890788296);
        // The view model found below is scoped to this owner, so repeated compositions under the
        // same owner get the same instance.
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
        if (storeOwner == null) {
            // Without an owner there is nowhere to store the view model, so the lookup throws.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        // Default extras come from the owner when it offers them; otherwise the empty set is used.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(WelcomeScreenViewModel.class, storeOwner, null, factory, creationExtras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        WelcomeScreenViewModel welcomeScreenViewModel = (WelcomeScreenViewModel) viewModel;
        composerImpl.startReplaceGroup(426134995);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object firstAction = composerImpl.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        // First composition sees the Empty marker and builds variant 1. The slot then keeps it
        // until changed reports a different controller.
        if (controllerChanged || firstAction == composerEmpty) {
            firstAction = new NavigationActions(navHostController, 1);
            composerImpl.updateRememberedValue(firstAction);
        }
        Function0 function0 = (Function0) firstAction;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426144594);
        boolean zCheckController = composerImpl.changedInstance(navHostController);
        Object secondAction = composerImpl.rememberedValue();
        // Variant 2 sits in its own group so its slot is kept apart from the first callback's. It
        // is keyed by reference through changedInstance.
        if (zCheckController || secondAction == composerEmpty) {
            secondAction = new NavigationActions(navHostController, 2);
            composerImpl.updateRememberedValue(secondAction);
        }
        Function0 function02 = (Function0) secondAction;
        composerImpl.endReplaceGroup();
        // The trailing 0 passes no changed flags, leaving WelcomeScreen to compare its parameters
        // itself.
        WelcomeScreenKt.WelcomeScreen(welcomeScreenViewModel, function0, function02, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
