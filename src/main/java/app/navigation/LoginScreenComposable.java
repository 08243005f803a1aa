/*
 * Composable body for the login destination. It obtains a Hilt-built LoginScreenViewModel scoped
 * to the current ViewModelStoreOwner, then builds four navigation callbacks bound to the
 * controller and passes them with the view model to LoginScreen. Each callback lives in its own
 * remembered slot and is recreated only when the controller changes, so LoginScreen sees stable
 * callback instances across recompositions. The group calls must run in this fixed order on every
 * pass.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import app.login.LoginScreenKt;
import app.player3.NavigationActions;

import androidx.compose.runtime.Composer;

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel;

import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;

public final class LoginScreenComposable implements Function4 {
    public final NavHostController $navController;

    public LoginScreenComposable(NavHostController navHostController) {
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
        // Inside a NavHost destination the owner is the current back stack entry, so the view
        // model lives as long as that entry. A missing owner is treated as an error rather than
        // given a fallback.
        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras pass them on, which lets the factory see the
        // entry's arguments; any other owner gets the empty set.
        CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // The provider returns the instance already stored in this owner for this class. It
        // creates one through the Hilt factory only on the first request.
        ViewModel viewModel = ViewModelKt.viewModel(LoginScreenViewModel.class, storeOwner, null, factory, creationExtras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        LoginScreenViewModel loginScreenViewModel = (LoginScreenViewModel) viewModel;
        composerImpl.startReplaceGroup(426159600);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object redirectHandler = composerImpl.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        // This slot is keyed with changed, which compares by equality. The next three use
        // changedInstance, which compares by reference. All four depend only on the controller.
        if (controllerChanged || redirectHandler == composerEmpty) {
            redirectHandler = new OauthRedirectHandler(navHostController);
            composerImpl.updateRememberedValue(redirectHandler);
        }
        Function2 function2 = (Function2) redirectHandler;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426171123);
        boolean zCheckController = composerImpl.changedInstance(navHostController);
        Object actionHandler = composerImpl.rememberedValue();
        if (zCheckController || actionHandler == composerEmpty) {
            // The second argument selects a variant of the shared handler class. LoginScreen
            // receives NavigationActions variants 3 and 4 below as its two plain callbacks.
            actionHandler = new NavActionHandler(navHostController, 0);
            composerImpl.updateRememberedValue(actionHandler);
        }
        Function1 function1 = (Function1) actionHandler;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426178565);
        boolean zCheckController2 = composerImpl.changedInstance(navHostController);
        Object firstAction = composerImpl.rememberedValue();
        if (zCheckController2 || firstAction == composerEmpty) {
            firstAction = new NavigationActions(navHostController, 3);
            composerImpl.updateRememberedValue(firstAction);
        }
        Function0 function0 = (Function0) firstAction;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426183853);
        boolean zCheckController3 = composerImpl.changedInstance(navHostController);
        Object secondAction = composerImpl.rememberedValue();
        if (zCheckController3 || secondAction == composerEmpty) {
            secondAction = new NavigationActions(navHostController, 4);
            composerImpl.updateRememberedValue(secondAction);
        }
        Function0 function02 = (Function0) secondAction;
        composerImpl.endReplaceGroup();
        // The trailing 0 passes no changed flags, so LoginScreen compares its parameters itself.
        LoginScreenKt.LoginScreen(loginScreenViewModel, function2, function1, function0, function02, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
