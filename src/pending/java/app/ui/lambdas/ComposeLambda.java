/*
 * One Function4 class whose behavior is chosen by kind. Kinds 0 and 1, and any kind other than 0
 * to 3, are lazy-list item bodies: they read Compose change flags and then either run their
 * content or skip to the group end. Kinds 2 and 3 are navigation destinations that get a view
 * model or a remembered callback and then render a screen. The four invoke arguments mean
 * something different in each case, and captured must hold the type that case casts it to. Every
 * case returns Unit.
 */
package app.ui.lambdas;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import animation.AnimatedScope;

import com.calvazo.android.ui.screens.splash.SplashScreenKt;
import com.calvazo.android.ui.screens.splash.SplashScreenReducer;

import ui.common.ComposeHelpersKt;

import core.Unit;

import extras.CreationExtras;
import extras.EmptyExtras;

import factories.ViewModelFactory;

import functions.Function0;
import functions.Function1;
import functions.Function3;
import functions.Function4;

import app.home.HomeViewModel;
import app.home.PageActions;

import lambdas.ComposableBlock;

import lifecyclecompose.ViewModels;

import material.StyledText;

import app.navigation.OnboardingScreen;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import app.auth.flow.SessionViewModel;

import text.LazyItems;

import app.theme.AppTheme;
import theme.AppTypography;

import ui.Modifier;
import ui.ModifierCompanion;

import app.playlist2.MultiCaseStateUpdater;

import validation.ParamChecks;

import viewmodel.ViewModelStoreOwners;

import java.util.List;

public final class ComposeLambda implements Function4 {
    /**
     * Selects the invoke branch; any value other than 0 to 3 falls to the default branch.
     */
    public final int kind;
    /**
     * Dependency for each kind: a ComposableBlock for 0, a List of strings for 1, a
     * SessionViewModel for 2, a HomeViewModel for 3 and a Function3 otherwise. A mismatch fails
     * with ClassCastException when invoke casts it.
     */
    public final Object captured;

    public ComposeLambda(Object captured, int i1) {
        this.kind = i1;
        this.captured = captured;
    }

    @Override // functions.Function4
public final Object invoke(Object scope, Object error, Object entryProvider, Object restorableState) {
        switch (this.kind) {
            case 0:
                {
                    HomeScreenState itemScope = (HomeScreenState) scope;
                    ((Number) error).intValue();
                    Composer composer = (Composer) entryProvider;
                    int changed = ((Number) restorableState).intValue();
                    // Bits 1 and 2 (mask 6) describe the scope argument. When both are clear its
                    // state is unknown, so the composer is asked and sets 4 for changed or 2 for
                    // unchanged. Example: incoming 0 with an unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                    }
                    // Mask 0x83 keeps bits 0, 1 and 7. Only the exact pattern 130 (bits 1 and 7
                    // set, bit 0 clear) gives shouldRun false. Continuing the example, 2 masks to
                    // 2, which differs from 130, so shouldRun is true.
                    boolean shouldRun = (changed & 0x83) != 130;
                    // Bit 0 of the flags is handed to shouldExecute separately as the force
                    // argument.
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // Only bits 1 to 3 (mask 0xe) are forwarded, so the block gets the scope's
                        // change state without this lambda's bit 0 and bit 7.
                        Integer flags = changed & 0xe;
                        ((ComposableBlock) this.captured).invoke(itemScope, composerImpl, flags);
                    } else {
                        // Skipping still has to consume this group, so the composer's position
                        // stays aligned with the previous composition.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) scope;
                    int index = ((Number) error).intValue();
                    Composer composer = (Composer) entryProvider;
                    int changed = ((Number) restorableState).intValue();
                    int dirty;
                    // Same scope check as kind 0. The result goes into dirty, so the untouched
                    // incoming value can still be tested for the index bits below.
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 4 and 5 (mask 0x30) describe the index argument; changedInt sets 32
                    // when the index differs from last time and 16 when it matches.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    // Mask 0x93 keeps bits 0, 1, 4 and 7. Skipping is possible only at 146: scope
                    // unchanged, index unchanged, bit 7 set and bit 0 clear. Example: incoming
                    // 0x80 with both unchanged gives 128 | 2 | 16 = 146, so shouldRun is false.
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // The index selects the label from the captured list; an index at or
                        // beyond the list size throws IndexOutOfBoundsException.
                        String label = (String) ((List) this.captured).get(index);
                        // Each startReplaceGroup in this branch is closed by a matching
                        // end(false). The typography read has its own nested group, which closes
                        // before the outer group ends at the bottom of the branch.
                        composerImpl.startReplaceGroup(1116144336);
                        Modifier modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE,
                                1.0F), 0.0F, 8, 1);
                        composerImpl.startReplaceGroup(1997692114);
                        // Typography comes from the theme composition local, so the text follows
                        // whatever typography the enclosing theme provides.
                        AppTypography typography = (AppTypography) composerImpl.consume(AppTheme.localTypography);
                        composerImpl.end(false);
                        LazyItems LazyItems = typography.smallBody;
                        // Draws the label with the theme's small body style at 16 sp.
                        StyledText.text(label, modifier, 0L, 0L, null, 0L, null, null, ComposeHelpersKt.sp(16), 3, false, 2, 0, null, LazyItems, composerImpl, 48,
                                3126, 54268);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedScope animatedScope = (AnimatedScope) scope;
                    NavBackStackEntry entry = (NavBackStackEntry) error;
                    Composer composer = (Composer) entryProvider;
                    // Checks the flags and both arguments, passing their parameter names, before
                    // any group is opened.
                    ParamChecks.checkComposableParams((Number) restorableState, animatedScope, "$this$composable", entry, "it");
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(1890788296);
                    // The reducer is stored in the current ViewModelStoreOwner. Without an owner
                    // there is nowhere to keep it, so composition fails with
                    // IllegalStateException.
                    ViewModelStoreOwner owner = ViewModelStoreOwners.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    ViewModelFactory factory = androidx.datastore.preferences.protobuf.j0_2.k(owner, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners that supply default creation extras pass them on to the reducer's
                    // creation; any other owner gets the empty extras.
                    CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                    // Gets the SplashScreenReducer for this owner through the factory and extras.
                    // The two ends below close the inner group first, then the outer one.
                    ViewModel viewModel = ViewModels.get(SplashScreenReducer.class, owner, null, factory,
                            creationExtras, composerImpl);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    SplashScreenReducer reducer = (SplashScreenReducer) viewModel;
                    composerImpl.startReplaceGroup(1336045564);
                    SessionViewModel session = (SessionViewModel) this.captured;
                    // The navigation callback is remembered. It is rebuilt only when the session
                    // instance changes or nothing is stored yet, so recompositions with the same
                    // session reuse one callback object.
                    boolean changed = composerImpl.changedInstance(session);
                    Object cached = composerImpl.rememberedValue();
                    if (changed || cached == ComposerCompanion.EMPTY) {
                        cached = new MultiCaseStateUpdater(session, 14);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function1 onNavigate = (Function1) cached;
                    composerImpl.end(false);
                    SplashScreenKt.SplashScreen(reducer, onNavigate, composerImpl, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedScope animatedScope = (AnimatedScope) scope;
                    NavBackStackEntry entry = (NavBackStackEntry) error;
                    Composer composer = (Composer) entryProvider;
                    ParamChecks.checkComposableParams((Number) restorableState, animatedScope, "$this$composable", entry, "it");
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1015643494);
                    HomeViewModel homeViewModel = (HomeViewModel) this.captured;
                    // Same remember pattern as kind 2: the PageActions callback is recreated only
                    // when a different HomeViewModel instance arrives.
                    boolean changed = composerImpl.changedInstance(homeViewModel);
                    Object cached = composerImpl.rememberedValue();
                    if (changed || cached == ComposerCompanion.EMPTY) {
                        cached = new PageActions(homeViewModel, 2);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function0 onAction = (Function0) cached;
                    composerImpl.end(false);
                    OnboardingScreen.render(null, onAction, composerImpl, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Mirrors kind 0, except the scope is a LazyItemScope and the content is a
                    // Function3 that takes the scope, the composer and the masked flags.
                    LazyItemScope it2 = (LazyItemScope) scope;
                    ((Number) error).intValue();
                    Composer composer = (Composer) entryProvider;
                    int changed = ((Number) restorableState).intValue();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(it2) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x83) != 130;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        Integer i2 = changed & 0xe;
                        ((Function3) this.captured).invoke(it2, composerImpl, i2);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
