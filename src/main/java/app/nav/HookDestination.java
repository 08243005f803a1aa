/*
 * Composes the hooks home screen as a navigation destination. When invoked for a back stack entry,
 * it builds or reuses one remembered FeedNavigationDispatcher from both NavHostControllers, the
 * onRefresh callback and the HomeViewModel. It then hands that dispatcher, with the hooks view
 * model, to HooksHomeScreen. All five inputs are fixed at construction and read again on every
 * invocation.
 */
package app.nav;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import app.ui.compose.HooksHomeScreenKt;
import app.ui.lambdas.FeedNavigationDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class HookDestination implements Function4 {
    public final com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel hook;
    public final NavHostController navController2;
    public final NavHostController rootNavController;
    public final Function2 onRefresh;
    public final HomeViewModel viewModel;

    public HookDestination(com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel hooksHomeViewModel, NavHostController navController, NavHostController rootNavController, Function2 onRefresh, HomeViewModel homeViewModel) {
        this.hook = hooksHomeViewModel;
        this.navController2 = navController;
        this.rootNavController = rootNavController;
        this.onRefresh = onRefresh;
        this.viewModel = homeViewModel;
    }

    /**
     * Called by the navigation host each time this destination composes; it returns Unit whether
     * or not anything was drawn.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedFlags).intValue();
        // Both receivers must be non-null, and Intrinsics throws, naming the parameter, when one
        // is null.
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel hooksHomeViewModel = this.hook;
        // With no hooks view model nothing is composed and no group is opened, but the call still
        // returns Unit.
        if (hooksHomeViewModel != null) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(97485715);
            NavHostController navHostController = this.navController2;
            boolean navChanged = composerImpl.changedInstance(navHostController);
            NavHostController rootController = this.rootNavController;
            // The non-short-circuit | keeps every changed check running, so each input is compared
            // with and stored in its own slot on every pass; with || a true result would skip the
            // later checks and shift the slot reads that follow.
            boolean rootChanged = navChanged | composerImpl.changedInstance(rootController);
            Function2 onRefresh = this.onRefresh;
            boolean refreshChanged = rootChanged | composerImpl.changed(onRefresh);
            HomeViewModel homeViewModel = this.viewModel;
            boolean anyChanged = refreshChanged | composerImpl.changedInstance(homeViewModel);
            Object dispatcherValue = composerImpl.rememberedValue();
            // A new dispatcher is built when any of the four inputs changed, or on first
            // composition while the slot still holds Empty; otherwise the same instance is reused,
            // so HooksHomeScreen receives a stable callback.
            if (anyChanged || dispatcherValue == Composer.Companion.getEmpty()) {
                dispatcherValue = new FeedNavigationDispatcher(navHostController, rootController, onRefresh, homeViewModel);
                composerImpl.updateRememberedValue(dispatcherValue);
            }
            Function1 dispatcher = (Function1) dispatcherValue;
            composerImpl.endReplaceGroup();
            // The trailing 0 passes no changed flags.
            HooksHomeScreenKt.HooksHomeScreen(hooksHomeViewModel, dispatcher, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
