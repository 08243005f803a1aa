package app.navigation;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;
import Ue.Function4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import app.di.CommonHelpers;
import app.player3.NavigationActions;
import app.ui.compose.ComposeUtilsKt;

import c1.Composer;
import c1.ComposerCompanion;
import c1.ComposerEmpty;
import c1.ComposerImpl;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.jvm.internal.Reflection;

import o0.AnimatedScope;

/**
 * Nav graph entry that opens an external OAuth URL from the route's arguments. It then uses
 * remembered close and error callbacks.
 */
public final class ExternalOauthComposable implements Function4 {
    public final NavHostController $navController;

    public ExternalOauthComposable(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // Ue.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedScope animatedScope = (AnimatedScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        CommonHelpers.checkComposableArgs((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "backstackEntry");
        // Decodes the typed destination from the back stack entry; the URL comes from its
        // arguments, not from state.
        NavDestination.Landing.ExternalOauthScreenDestination externalOauthScreenDestination = (NavDestination.Landing.ExternalOauthScreenDestination) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(NavDestination.Landing.ExternalOauthScreenDestination.class));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
        String url = externalOauthScreenDestination.getUrl();
        composerImpl.startReplaceGroup(426246850);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object closeAction = composerImpl.rememberedValue();
        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
        // The close action is rebuilt only when the controller changes or the slot is empty.
        if (controllerChanged || closeAction == composerEmpty) {
            closeAction = new NavigationActions(navHostController, 7);
            composerImpl.updateRememberedValue(closeAction);
        }
        Function0 function0 = (Function0) closeAction;
        composerImpl.end(false);
        composerImpl.startReplaceGroup(426250666);
        boolean scopeChanged = composerImpl.changed(animatedScope);
        Object errorHandler = composerImpl.rememberedValue();
        // The error handler is keyed on the animated scope rather than the controller, so it is
        // rebuilt when that scope changes.
        if (scopeChanged || errorHandler == composerEmpty) {
            errorHandler = new ExceptionLogger(animatedScope, 0);
            composerImpl.updateRememberedValue(errorHandler);
        }
        Function1 function1 = (Function1) errorHandler;
        composerImpl.end(false);
        // The effect gets the same context, URL and callbacks on every recomposition.
        ComposeUtilsKt.OpenUrlEffect(context, url, function0, function1, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
