/*
 * Renders the content of the create-graph navigation destination. It decodes the back-stack entry
 * into a CreateNavGraphDestination, reads its prompt-form JSON, and remembers a
 * CreateWorkspaceNavigator built from that JSON, the UiState holder, the controller and the route.
 * That navigator runs as a LaunchedEffect keyed on the create-bottom-sheet gate flag. When the
 * gate flag is off, the method also draws NavigationHost.Host with a remembered NavUpAction. When
 * the flag is on, nothing is drawn here, and the effect navigates to the workspaces screen
 * instead.
 */
package app.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import app.create.NavigationHost;

import app.nav.HomeViewModel;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CreatePromptComposable implements Function4 {
    /**
     * Read on every invocation: its UiState supplies both the effect key and the choice of whether
     * the host is drawn.
     */
    public final State stateFlow;
    public final NavHostController navController;
    public final HomeViewModel sessionState;

    public CreatePromptComposable(NavHostController navHostController, State state, HomeViewModel homeHostState) {
        this.stateFlow = state;
        this.navController = navHostController;
        this.sessionState = homeHostState;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "args");
        // Takes the form JSON from the typed navigation arguments of the entry, not from any field
        // of this object.
        NavDestination.Create.CreateNavGraphDestination createNavGraphDestination = (NavDestination.Create.CreateNavGraphDestination) NavBackStackEntryKt.toRoute(navBackStackEntry,
                Reflection.getOrCreateKotlinClass(NavDestination.Create.CreateNavGraphDestination.class));
        String createPromptFormJson = createNavGraphDestination.getCreatePromptFormJson();
        State state = this.stateFlow;
        // Boxed and used as the LaunchedEffect key, so flipping the flag cancels the running
        // navigator and starts a new one.
        Boolean gateEnabled = ((UiState) state.getValue()).isCreateBottomSheetGateEnabled();
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1015812607);
        boolean zChangedState = composerImpl.changed(state);
        NavHostController navHostController = this.navController;
        // The navigator is rebuilt when the state holder, the controller, the JSON or the route
        // differs from the last composition, or when the slot still holds the empty marker.
        // Otherwise the cached instance is reused.
        boolean zChanged = zChangedState | composerImpl.changedInstance(navHostController) | composerImpl.changed(createPromptFormJson) | composerImpl.changed(createNavGraphDestination);
        Object objRememberedValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (zChanged || objRememberedValue == empty) {
            CreateWorkspaceNavigator createWorkspaceNavigator = new CreateWorkspaceNavigator(this.navController, createPromptFormJson, state, createNavGraphDestination, null);
            composerImpl.updateRememberedValue(createWorkspaceNavigator);
            objRememberedValue = createWorkspaceNavigator;
        }
        Function2 navigatorEffect = (Function2) objRememberedValue;
        composerImpl.endReplaceGroup();
        // LaunchedEffect restarts only when its key changes, so a rebuilt navigator instance alone
        // does not relaunch the effect.
        EffectsKt.LaunchedEffect(gateEnabled, navigatorEffect, composerImpl, 0);
        // Re-reads the state instead of reusing gateEnabled. With the gate on, this branch is
        // skipped and only the effect acts.
        if (!((UiState) state.getValue()).isCreateBottomSheetGateEnabled()) {
            composerImpl.startReplaceGroup(1015840406);
            boolean zChangedInstance = composerImpl.changedInstance(navHostController);
            HomeViewModel homeHostState = this.sessionState;
            boolean zChangedInstance2 = zChangedInstance | composerImpl.changedInstance(homeHostState);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChangedInstance2 || objRememberedValue2 == empty) {
                // Rebuilt only when the controller or view model instance changes, so Host
                // receives a stable callback across recompositions.
                objRememberedValue2 = new NavUpAction(navHostController, homeHostState, 0);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function0 navUpAction = (Function0) objRememberedValue2;
            composerImpl.endReplaceGroup();
            // Host receives the same form JSON string that the navigator was built with.
            NavigationHost.Host(null, this.navController, createPromptFormJson, navUpAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
