/*
 * Composable body for a navigation destination that shows NotificationsScreen with the given
 * AppTheme and three remembered callbacks. They are a NavActionHandler on the inner controller,
 * plus an OmniScreenNavigator and a HooksSingleNavigator on the root controller. Each callback
 * sits in a composer slot and is rebuilt only when its controller changes identity or the slot is
 * empty. Slots are read in call order, so the blocks must run in the same sequence on every pass.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.di.CommonHelpers;
import app.navigation.NavActionHandler;
import app.ui.AppTheme;

import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NotificationsRoute implements Function4 {
    public final AppTheme appTheme;
    public final NavHostController navController;
    public final NavHostController rootController;

    /**
     * The second argument is the inner controller and the third is the root controller.
     */
    public NotificationsRoute(AppTheme appTheme, NavHostController navHostController, NavHostController navHostController2) {
        this.appTheme = appTheme;
        this.navController = navHostController;
        this.rootController = navHostController2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        CommonHelpers.checkNavEntry((Number) obj4, composable, "$this$composable", it, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(98064125);
        NavHostController navHostController = this.navController;
        boolean zI = composerImpl.changedInstance(navHostController);
        Object objObj = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (zI || objObj == empty) {
            // Rebuilt when a different inner controller object arrives; an equal but distinct
            // controller still counts as changed.
            objObj = new NavActionHandler(navHostController, 4);
            composerImpl.updateRememberedValue(objObj);
        }
        Function1 obj5 = (Function1) objObj;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98051726);
        NavHostController withRootController = this.rootController;
        boolean zI2 = composerImpl.changedInstance(withRootController);
        Object objP = composerImpl.rememberedValue();
        if (zI2 || objP == empty) {
            // Both root-controller callbacks key on the same controller but occupy separate slots.
            objP = new OmniScreenNavigator(withRootController);
            composerImpl.updateRememberedValue(objP);
        }
        Function1 function12 = (Function1) objP;
        boolean z = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98077934, withRootController);
        Object objP2 = composerImpl.rememberedValue();
        if (z || objP2 == empty) {
            objP2 = new HooksSingleNavigator(withRootController);
            composerImpl.updateRememberedValue(objP2);
        }
        Function2 function2 = (Function2) objP2;
        composerImpl.endReplaceGroup();
        // The callbacks go in as the third, fourth and sixth arguments, with nulls in the first
        // and fifth; the trailing ints pass through as they stand.
        NotificationsScreenKt.NotificationsScreen(null, this.appTheme, obj5, function12, null, function2, composerImpl, 0, 17);
        return Unit.INSTANCE;
    }
}
