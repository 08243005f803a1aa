/*
 * Composes a user's profile screen as a navigation destination. It decodes the
 * ProfileNavGraphDestination route from the back stack entry to get the user handle and whether
 * the profile is the viewer's own. It then builds nine remembered callbacks from the two
 * NavHostControllers and the three callbacks supplied at construction. Each callback lives in its
 * own composer slot and is rebuilt only when its input changes or the slot is empty, with five
 * replace groups partitioning these slots, and everything is handed to ProfileScreen.
 */
package app.nav;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import animation.AnimatedScope;
import app.clip.hook.ClipIdTaskForwarder;
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import helpers.ComposeHelpers;
import lang.Unit;
import app.player3.NavigationActions;
import app.navigation.NavActionHandler;
import profilescreen.AnalyticsEvents;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.jvm.internal.Reflection;

public final class ProfileDestination implements Function4 {
    public final NavHostController navController;
    public final Function0 onBack;
    public final NavHostController rootNavController;
    public final Function1 onOpenSettings;
    public final Function2 onShare;

    /**
     * Arguments arrive in a different order from the field declarations: callers pass the three
     * callbacks first and the two controllers last.
     */
    public ProfileDestination(Function0 onBack, Function1 onOpenSettings, Function2 onShare, NavHostController navController, NavHostController rootNavController) {
        this.navController = navController;
        this.onBack = onBack;
        this.rootNavController = rootNavController;
        this.onOpenSettings = onOpenSettings;
        this.onShare = onShare;
    }

    /**
     * Invoked by the navigation host on each composition of this destination; it always returns
     * Unit.
     */
    @Override // functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        AnimatedScope animatedScope = (AnimatedScope) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ComposeHelpers.checkComposableParams((Number) changedFlags, animatedScope, "$this$composable", backStackEntry, "route");
        // toRoute decodes the entry's arguments into a destination object, and it is called
        // separately for the handle and for the self flag, both times from the same entry.
        String userHandle = ((NavDestination.Profile.ProfileNavGraphDestination) NavBackStackEntryKt.toRoute(backStackEntry, Reflection.getOrCreateKotlinClass(NavDestination.Profile.ProfileNavGraphDestination.class))).getUserHandle();
        boolean isSelf = ((NavDestination.Profile.ProfileNavGraphDestination) NavBackStackEntryKt.toRoute(backStackEntry, Reflection.getOrCreateKotlinClass(NavDestination.Profile.ProfileNavGraphDestination.class))).isSelf();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(98195355);
        NavHostController navHostController = this.navController;
        // changedInstance compares by reference, which suits the controllers; the callback fields
        // below use changed, which compares with equals.
        boolean navChanged = composerImpl.changedInstance(navHostController);
        Object navigationValue = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerCompanion.EMPTY;
        if (navChanged || navigationValue == empty) {
            navigationValue = new NavigationActions(navHostController, 29);
            composerImpl.updateRememberedValue(navigationValue);
        }
        Function0 navigationAction = (Function0) navigationValue;
        composerImpl.endGroup(false);
        composerImpl.startReplaceGroup(98235255);
        Function0 onBack = this.onBack;
        boolean onBackChanged = composerImpl.changed(onBack);
        Object backValue = composerImpl.rememberedValue();
        if (onBackChanged || backValue == empty) {
            backValue = new InvokeDelegateAction(onBack, 21);
            composerImpl.updateRememberedValue(backValue);
        }
        Function0 backAction = (Function0) backValue;
        composerImpl.endGroup(false);
        // This group holds three values: two FlowCollectorWrapper instances on the root
        // controller, distinguished by 0 and 1, and a NavActionHandler on the local controller.
        composerImpl.startReplaceGroup(98200161);
        NavHostController rootController = this.rootNavController;
        boolean rootChanged = composerImpl.changedInstance(rootController);
        Object rootValue = composerImpl.rememberedValue();
        if (rootChanged || rootValue == empty) {
            rootValue = new FlowCollectorWrapper(rootController, 0);
            composerImpl.updateRememberedValue(rootValue);
        }
        Function0 rootAction = (Function0) rootValue;
        boolean checkController = ComposeHelpers.checkController(composerImpl, false, 98209217, rootController);
        Object secondRootValue = composerImpl.rememberedValue();
        if (checkController || secondRootValue == empty) {
            secondRootValue = new FlowCollectorWrapper(rootController, 1);
            composerImpl.updateRememberedValue(secondRootValue);
        }
        Function0 secondRootAction = (Function0) secondRootValue;
        // This check receives the local navHostController even though it sits in the
        // root-controller group, so only a local controller change rebuilds this handler.
        boolean navHandlerChanged = ComposeHelpers.checkController(composerImpl, false, 98218261, navHostController);
        Object navHandlerValue = composerImpl.rememberedValue();
        if (navHandlerChanged || navHandlerValue == empty) {
            navHandlerValue = new NavActionHandler(navHostController, 6);
            composerImpl.updateRememberedValue(navHandlerValue);
        }
        Function1 navHandler = (Function1) navHandlerValue;
        composerImpl.endGroup(false);
        // Pairs the settings adapter, rebuilt when onOpenSettings changes, with a search request
        // rebuilt when the root controller changes.
        composerImpl.startReplaceGroup(98229813);
        Function1 onOpenSettings = this.onOpenSettings;
        boolean settingsChanged = composerImpl.changed(onOpenSettings);
        Object settingsValue = composerImpl.rememberedValue();
        if (settingsChanged || settingsValue == empty) {
            settingsValue = new EventAdapter(16, onOpenSettings);
            composerImpl.updateRememberedValue(settingsValue);
        }
        Function1 settingsHandler = (Function1) settingsValue;
        boolean searchChanged = ComposeHelpers.checkController(composerImpl, false, 98240014, rootController);
        Object searchValue = composerImpl.rememberedValue();
        if (searchChanged || searchValue == empty) {
            searchValue = new SearchRequest2(rootController);
            composerImpl.updateRememberedValue(searchValue);
        }
        Function1 searchHandler = (Function1) searchValue;
        composerImpl.endGroup(false);
        // Pairs the share forwarder built on onShare with the profile feed navigation built on the
        // root controller; both are two-argument functions.
        composerImpl.startReplaceGroup(98249201);
        Function2 onShare = this.onShare;
        boolean shareChanged = composerImpl.changed(onShare);
        Object shareValue = composerImpl.rememberedValue();
        if (shareChanged || shareValue == empty) {
            shareValue = new ClipIdTaskForwarder(2, onShare);
            composerImpl.updateRememberedValue(shareValue);
        }
        Function2 shareHandler = (Function2) shareValue;
        boolean feedChanged = ComposeHelpers.checkController(composerImpl, false, 98255076, rootController);
        Object feedValue = composerImpl.rememberedValue();
        if (feedChanged || feedValue == empty) {
            feedValue = new HooksProfileFeedNavigation(rootController);
            composerImpl.updateRememberedValue(feedValue);
        }
        Function2 feedNavigation = (Function2) feedValue;
        composerImpl.endGroup(false);
        // The decoded userHandle and isSelf follow a null and a false, and the nine callbacks come
        // next in the order they were built above; the trailing integers are 0 and 3.
        AnalyticsEvents.ProfileScreen(null, false, userHandle, isSelf, navigationAction, backAction, rootAction, secondRootAction, navHandler, settingsHandler, searchHandler, shareHandler, feedNavigation, composerImpl, 0, 3);
        return Unit.INSTANCE;
    }
}
