/*
 * Composable body for the external OAuth destination. It rebuilds the typed destination from the
 * back stack entry, reads its URL and the Android context, and hands both to OpenUrlEffect with a
 * close action and an error handler. Both callbacks are kept in the composition and rebuilt only
 * when their key changes, so later recompositions pass the same instances.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;
import app.player3.NavigationActions;
import app.ui.compose.ComposeUtilsKt;

import androidx.compose.runtime.Composer;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.jvm.internal.Reflection;

import androidx.compose.animation.AnimatedContentScope;

public final class ExternalOauthComposable implements Function4 {
    public final NavHostController $navController;

    public ExternalOauthComposable(NavHostController navHostController) {
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backstackEntry");
        // toRoute decodes the entry's arguments into the destination class, so the entry must
        // carry that route's arguments.
        NavDestination.Landing.ExternalOauthScreenDestination externalOauthScreenDestination = (NavDestination.Landing.ExternalOauthScreenDestination) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(NavDestination.Landing.ExternalOauthScreenDestination.class));
        Composer composerImpl = composer;
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        String url = externalOauthScreenDestination.getUrl();
        // Every start/end group pair must stay balanced and in this order on every composition,
        // because the composer matches remembered slots by group position and key.
        composerImpl.startReplaceGroup(426246850);
        NavHostController navHostController = this.$navController;
        boolean controllerChanged = composerImpl.changed(navHostController);
        Object closeAction = composerImpl.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();
        // rememberedValue returns the Empty marker on first composition, so the action is built
        // then. It is built again only when changed reports a different controller; otherwise the
        // stored instance is reused.
        if (controllerChanged || closeAction == composerEmpty) {
            closeAction = new NavigationActions(navHostController, 7);
            composerImpl.updateRememberedValue(closeAction);
        }
        Function0 function0 = (Function0) closeAction;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(426250666);
        boolean scopeChanged = composerImpl.changed(animatedScope);
        Object errorHandler = composerImpl.rememberedValue();
        if (scopeChanged || errorHandler == composerEmpty) {
            // This handler is keyed on the animated scope rather than the controller, so it is
            // rebuilt when the scope changes.
            errorHandler = new ExceptionLogger(animatedScope, 0);
            composerImpl.updateRememberedValue(errorHandler);
        }
        Function1 function1 = (Function1) errorHandler;
        composerImpl.endReplaceGroup();
        ComposeUtilsKt.OpenUrlEffect(context, url, function0, function1, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
