/*
 * Composable body for a navigation destination that shows ProfileScreen for the current user, fed
 * by HomeUiState's handle and nine callbacks. Two callbacks wrap the inner controller, four wrap
 * the root controller, and three wrap the caller's onBack, onOpenPlaylist and onClipTask. Each
 * callback is kept in the composer's slot table and rebuilt only when the value it wraps changes
 * or the slot is still empty. Slots are read back in call order, so the remember blocks must keep
 * the same order and count on every pass.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.clip.hook.ClipIdTaskForwarder;
import app.di.CommonHelpers;
import app.navigation.NavActionHandler;
import app.player3.NavigationActions;
import app.profile.ProfileScreenKt;
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HomeFeedRoute implements Function4 {
    public final NavHostController $navController;
    public final Function0 $onBack;
    public final NavHostController $rootController;
    public final Function1 onOpenPlaylist;
    public final Function2 onClipTask;
    public final MutableState uiState;

    /**
     * Parameter order differs from field order: the first controller fills $navController and the
     * second fills $rootController.
     */
    public HomeFeedRoute(NavHostController navHostController, Function0 function0, NavHostController navHostController2, Function1 function1, Function2 function2, MutableState mutableState) {
        this.$navController = navHostController;
        this.$onBack = function0;
        this.$rootController = navHostController2;
        this.onOpenPlaylist = function1;
        this.onClipTask = function2;
        this.uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive as scope, back stack entry, composer and change flags, in that
        // order; a wrong type fails at these casts.
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        CommonHelpers.checkNavEntry((Number) obj4, composable, "$this$composable", it, "it");
        String str = ((HomeUiState) this.uiState.getValue()).myUserHandle;
        // A missing handle becomes the empty string, so ProfileScreen never receives null here.
        if (str == null) {
            str = "";
        }
        String str2 = str;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(98103611);
        NavHostController navHostController = this.$navController;
        // rememberedValue returns the next slot in call order, and changedInstance compares by
        // identity, so a different controller object forces a new NavigationActions even if it is
        // equal to the old one.
        boolean zI = composerImpl.changedInstance(navHostController);
        Object objP = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (zI || objP == empty) {
            objP = new NavigationActions(navHostController, 26);
            composerImpl.updateRememberedValue(objP);
        }
        Object obj5 = (Function0) objP;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98108247);
        Function0 function0 = this.$onBack;
        // Function values use changed, which compares by equality; a new onBack lambda replaces
        // the stored wrapper.
        boolean zG = composerImpl.changed(function0);
        Object objP2 = composerImpl.rememberedValue();
        if (zG || objP2 == empty) {
            objP2 = new InvokeDelegateAction(function0, 20);
            composerImpl.updateRememberedValue(objP2);
        }
        Object obj6 = (Function0) objP2;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98112929);
        NavHostController navHostController3 = this.$rootController;
        boolean zI2 = composerImpl.changedInstance(navHostController3);
        Object objP3 = composerImpl.rememberedValue();
        if (zI2 || objP3 == empty) {
            // Same root controller as the next block but a different argument, so the two
            // NavigationActions occupy separate slots.
            objP3 = new NavigationActions(navHostController3, 27);
            composerImpl.updateRememberedValue(objP3);
        }
        Object obj7 = (Function0) objP3;
        // The helper's boolean plays the same role as the checks above: true or an empty slot
        // rebuilds the cached action.
        boolean z = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98121985, navHostController3);
        Object objP4 = composerImpl.rememberedValue();
        if (z || objP4 == empty) {
            objP4 = new NavigationActions(navHostController3, 28);
            composerImpl.updateRememberedValue(objP4);
        }
        Object obj8 = (Function0) objP4;
        boolean z2 = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98131029, navHostController);
        Object objP5 = composerImpl.rememberedValue();
        if (z2 || objP5 == empty) {
            // This one wraps the inner controller, not the root one.
            objP5 = new NavActionHandler(navHostController, 5);
            composerImpl.updateRememberedValue(objP5);
        }
        Object obj9 = (Function1) objP5;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98142581);
        Function1 function1 = this.onOpenPlaylist;
        boolean zG2 = composerImpl.changed(function1);
        Object objP6 = composerImpl.rememberedValue();
        if (zG2 || objP6 == empty) {
            objP6 = new EventAdapter(15, function1);
            composerImpl.updateRememberedValue(objP6);
        }
        Object obj10 = (Function1) objP6;
        boolean z3 = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98148270, navHostController3);
        Object objP7 = composerImpl.rememberedValue();
        if (z3 || objP7 == empty) {
            objP7 = new ElviRixNavigator(navHostController3);
            composerImpl.updateRememberedValue(objP7);
        }
        Object obj11 = (Function1) objP7;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98157457);
        Function2 function2 = this.onClipTask;
        boolean zG3 = composerImpl.changed(function2);
        Object objP8 = composerImpl.rememberedValue();
        if (zG3 || objP8 == empty) {
            objP8 = new ClipIdTaskForwarder(1, function2);
            composerImpl.updateRememberedValue(objP8);
        }
        Object obj12 = (Function2) objP8;
        boolean zI3 = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98163332, navHostController3);
        Object objP9 = composerImpl.rememberedValue();
        if (zI3 || objP9 == empty) {
            objP9 = new HooksProfileFeedNavigator(navHostController3);
            composerImpl.updateRememberedValue(objP9);
        }
        Object obj13 = (Function2) objP9;
        composerImpl.endReplaceGroup();
        // All nine callbacks are passed by position, so their order must match ProfileScreen's
        // parameter list; the trailing ints are passed as they stand.
        ProfileScreenKt.ProfileScreen(null, true, str2, true, obj5, obj6, obj7, obj8, obj9, obj10, obj11, obj12, obj13, composerImpl, 3120, 1);
        return Unit.INSTANCE;
    }
}
