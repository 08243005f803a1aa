/*
 * Suspend body that navigates the inner NavHostController to the tab stored in
 * HomeUiState.selectedTabDestination, with navigation options from NavActionHandler(controller,
 * 12). It runs straight through without suspending. create copies the captured controller and
 * state into a fresh instance, and invoke runs create and then invokeSuspend.
 */
package app.nav;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.navigation.NavActionHandler;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateHomeAction extends SuspendLambda implements Function2 {
    public final NavHostController $controller;
    public final MutableState $uiState;

    public NavigateHomeAction(NavHostController navHostController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$controller = navHostController;
        this.$uiState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        NavHostController navHostController = this.$controller;
        MutableState mutableState = this.$uiState;
        return new NavigateHomeAction(navHostController, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateHomeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The tab is read when the body runs, not when the action was built, so the latest
        // selection is used.
        NavDestination.Home home = ((HomeUiState) this.$uiState.getValue()).selectedTabDestination;
        NavHostController controller = this.$controller;
        // The options handler receives the same controller the navigation runs on.
        controller.navigate(home, new NavActionHandler(controller, 12));
        return Unit.INSTANCE;
    }
}
