/*
 * Runs once as a LaunchedEffect body and never suspends. If the create-bottom-sheet gate is
 * enabled in the current UiState, it navigates to WorkspacesScreenDestination with the stored
 * string. It also applies PopCreateGraphOptions, built from the create-graph route. The create
 * method copies the four captured values into a new instance with the given continuation, and
 * invoke runs that copy straight to completion.
 */
package app.home;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.State;

import app.playlist2.PopCreateGraphOptions;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateWorkspaceNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavDestination.Create.CreateNavGraphDestination destination;
    public final State stateFlow;
    public final String workspaceId;
    public final NavHostController navController;

    public CreateWorkspaceNavigator(NavHostController navHostController, String str, State state,
            NavDestination.Create.CreateNavGraphDestination createNavGraphDestination, Continuation continuation) {
        super(2, continuation);
        this.navController = navHostController;
        this.workspaceId = str;
        this.stateFlow = state;
        this.destination = createNavGraphDestination;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        State state = this.stateFlow;
        NavDestination.Create.CreateNavGraphDestination createNavGraphDestination = this.destination;
        return new CreateWorkspaceNavigator(this.navController, this.workspaceId, state, createNavGraphDestination, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Always returns Unit, because invokeSuspend has no suspension point and completes within
        // this call.
        CreateWorkspaceNavigator createWorkspaceNavigator = (CreateWorkspaceNavigator) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        createWorkspaceNavigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        // Reads the state when the body runs, not when it was launched. If the flag turned off in
        // between, navigation is skipped.
        if (((UiState) this.stateFlow.getValue()).isCreateBottomSheetGateEnabled()) {
            // The stored string is the prompt-form JSON passed in by CreatePromptComposable, even
            // though the field is named workspaceId.
            this.navController.navigate(new NavDestination.Create.WorkspacesScreenDestination(this.workspaceId), new PopCreateGraphOptions(this.destination));
        }
        return Unit.INSTANCE;
    }
}
