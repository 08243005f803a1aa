/*
 * Composable body for a navigation destination that shows PlaylistScreen with seven remembered
 * callbacks. Three come from the inner controller (two NavActions variants and a ProfileNavigator)
 * and one from the root controller (ElviRixEditorRouter). The other three wrap the caller's
 * onOpenPlaylist, onSignIn and onClipTask. Each is stored in the composer's slot table and rebuilt
 * only when the value it wraps changes or the slot is still empty. Slots are read back in call
 * order, so the blocks must keep the same order and count on every pass.
 */
package app.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.clip.hook.ClipIdTaskForwarder;
import app.di.CommonHelpers;
import app.ui.events.EventAdapter;
import app.ui.events.InvokeDelegateAction;

import com.calvazo.android.ui.screens.playlist.PlaylistScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PlaylistRoute implements Function4 {
    public final NavHostController $navController;
    public final Function1 $onOpenPlaylist;
    public final Function0 $onSignIn;
    public final NavHostController $rootController;
    public final Function2 onClipTask;

    /**
     * Arguments come in as onSignIn, onOpenPlaylist, onClipTask, inner controller, root
     * controller, not in field order; swapping the two controllers at a call site would still
     * compile.
     */
    public PlaylistRoute(Function0 function0, Function1 function1, Function2 function2, NavHostController navHostController, NavHostController navHostController2) {
        this.$navController = navHostController;
        this.$onOpenPlaylist = function1;
        this.$onSignIn = function0;
        this.$rootController = navHostController2;
        this.onClipTask = function2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        CommonHelpers.checkNavEntry((Number) obj4, composable, "$this$composable", it, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(97981307);
        NavHostController controller = this.$navController;
        // Identity check: a different controller object, even an equal one, replaces the stored
        // action.
        boolean changedInstance = composerImpl.changedInstance(controller);
        Object objP = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changedInstance || objP == empty) {
            objP = new NavActions(controller, 12);
            composerImpl.updateRememberedValue(objP);
        }
        Function0 function0 = (Function0) objP;
        boolean z = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 97986428, controller);
        Object objP2 = composerImpl.rememberedValue();
        if (z || objP2 == empty) {
            // Same controller as above but a separate slot, so the two NavActions variants are
            // cached independently.
            objP2 = new NavActions(controller, 13);
            composerImpl.updateRememberedValue(objP2);
        }
        Function0 function03 = (Function0) objP2;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98004167);
        Function1 function1 = this.$onOpenPlaylist;
        // Function values use changed, which compares by equality; a fresh lambda on each
        // composition would rebuild this adapter each time.
        boolean zG = composerImpl.changed(function1);
        Object objP3 = composerImpl.rememberedValue();
        if (zG || objP3 == empty) {
            objP3 = new EventAdapter(21, function1);
            composerImpl.updateRememberedValue(objP3);
        }
        Function1 function13 = (Function1) objP3;
        boolean z2 = CommonHelpers.restartGroupChangedInstance(composerImpl, false, 98010364, controller);
        Object objP4 = composerImpl.rememberedValue();
        if (z2 || objP4 == empty) {
            objP4 = new ProfileNavigator(controller);
            composerImpl.updateRememberedValue(objP4);
        }
        Function1 function14 = (Function1) objP4;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98023959);
        Function0 function04 = this.$onSignIn;
        boolean zG2 = composerImpl.changed(function04);
        Object objP5 = composerImpl.rememberedValue();
        if (zG2 || objP5 == empty) {
            // Wraps onSignIn and is rebuilt when a different onSignIn arrives.
            objP5 = new InvokeDelegateAction(function04, 26);
            composerImpl.updateRememberedValue(objP5);
        }
        Function0 function06 = (Function0) objP5;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98028718);
        NavHostController navHostController2 = this.$rootController;
        boolean z3 = composerImpl.changedInstance(navHostController2);
        Object objP6 = composerImpl.rememberedValue();
        if (z3 || objP6 == empty) {
            // This is the only callback built on the root controller.
            objP6 = new ElviRixEditorRouter(navHostController2);
            composerImpl.updateRememberedValue(objP6);
        }
        Function1 function15 = (Function1) objP6;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(98037905);
        Function2 function22 = this.onClipTask;
        boolean zG3 = composerImpl.changed(function22);
        Object objP7 = composerImpl.rememberedValue();
        if (zG3 || objP7 == empty) {
            // Wraps onClipTask, keyed by equality like the other function values.
            objP7 = new ClipIdTaskForwarder(6, function22);
            composerImpl.updateRememberedValue(objP7);
        }
        Function2 function24 = (Function2) objP7;
        composerImpl.endReplaceGroup();
        // The seven callbacks are passed by position, so their order must match PlaylistScreen's
        // parameters; the trailing ints pass through as they stand.
        PlaylistScreenKt.PlaylistScreen(null, function0, function03, function13, function14, function06, function15, function24, composerImpl, 0, 1);
        return Unit.INSTANCE;
    }
}
