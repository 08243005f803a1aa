/*
 * Serves two legal routes from one Function4 instance and picks the page by the routeId given at
 * construction. Navigation calls invoke with the animated scope, the back stack entry, the
 * composer and an int flags value. Each case reads the current Context from the composition and
 * remembers a back action and an error handler. It then hands both, with the context and the page
 * address, to OpenUrlEffect. The navController field only feeds the back action, so the controller
 * passed in must be the one the page should pop.
 */
package app.navigation;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.player3.NavigationActions;
import app.ui.compose.ComposeUtilsKt;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/* The terms and privacy pages of the landing graph (routes 0 and 1 of ComposableRoutes): each opens its URL outside the app and leaves the page. */
public final class LegalPageComposable implements Function4 {
    /**
     * The controller the back action pops. If a different controller arrives on a later
     * composition, the remembered action is rebuilt around it.
     */
    public final NavHostController navController;
    /**
     * Selects the page: 0 for terms and 1 for privacy. Any other value makes invoke throw instead
     * of drawing anything.
     */
    public final int routeId;

    public LegalPageComposable(NavHostController navHostController, int i) {
        this.routeId = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.routeId) {
            case 0: {
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                // A null scope or entry throws here, before anything is read from or stored in the
                // composer.
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                Composer composerImpl = composer;
                // The Context comes from the composition's LocalContext, so OpenUrlEffect gets the
                // hosting screen's context rather than one held by this object.
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(426262690);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                // The back action is cached in the composition. It is rebuilt only when
                // navController differs from the last composition or nothing is stored yet, so
                // recompositions hand OpenUrlEffect the same instance.
                if (controllerChanged || rememberedAction == Composer.Companion.getEmpty()) {
                    // Action 8 pops the back stack (see NavigationActions), so leaving the page
                    // returns to the screen that opened it.
                    rememberedAction = new NavigationActions(navHostController, 8);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(426266505);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                // Same caching for the error handler, keyed on the animated scope instead of the
                // controller.
                if (scopeChanged || rememberedHandler == Composer.Companion.getEmpty()) {
                    rememberedHandler = new ExceptionLogger(animatedScope, 1);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.endReplaceGroup();
                // onBack and onError are passed as the callbacks for leaving the page and for a
                // failure to open it.
                ComposeUtilsKt.OpenUrlEffect(context, "https://studio.example/terms", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                Composer composerImpl = composer;
                Context context = (Context) composerImpl.consume(localContext);
                composerImpl.startReplaceGroup(426278818);
                NavHostController navHostController = this.navController;
                boolean controllerChanged = composerImpl.changed(navHostController);
                Object rememberedAction = composerImpl.rememberedValue();
                if (controllerChanged || rememberedAction == Composer.Companion.getEmpty()) {
                    // Action 9 also pops the back stack, so this case differs from case 0 only in
                    // indices and page address.
                    rememberedAction = new NavigationActions(navHostController, 9);
                    composerImpl.updateRememberedValue(rememberedAction);
                }
                Function0 onBack = (Function0) rememberedAction;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(426282633);
                boolean scopeChanged = composerImpl.changed(animatedScope);
                Object rememberedHandler = composerImpl.rememberedValue();
                if (scopeChanged || rememberedHandler == Composer.Companion.getEmpty()) {
                    // A handler variant distinct from case 0's, built with the current animated
                    // scope and cached the same way.
                    rememberedHandler = new ExceptionLogger(animatedScope, 2);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                Function1 onError = (Function1) rememberedHandler;
                composerImpl.endReplaceGroup();
                ComposeUtilsKt.OpenUrlEffect(context, "https://studio.example/privacy", onBack, onError, composerImpl, 48);
                return Unit.INSTANCE;
            }
            default:
                // Reached only when the class was built with a route id other than 0 or 1. The
                // message carries that id.
                throw new IllegalArgumentException("No legal page " + this.routeId);
        }
    }
}
