/*
 * Coroutine body that sets the light appearance of the status and navigation bars from
 * HomeUiState's theme mode, the two captured flags and an optional WindowInsetsControllerCompat.
 * create copies the four captured values into a fresh instance. invoke runs create and then
 * invokeSuspend, and the body finishes without suspending.
 */
package app.nav;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowInsetsControllerCompat;

import app.core2.ThemeMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StatusBarStyleEffect extends SuspendLambda implements Function2 {
    public final boolean $useSystemBars;
    public final boolean $suppressLight;
    public final WindowInsetsControllerCompat $windowController;
    public final MutableState $themeState;

    public StatusBarStyleEffect(boolean z, boolean z2, WindowInsetsControllerCompat windowInsetsControllerCompat, MutableState mutableState, Continuation<? super StatusBarStyleEffect> continuation) {
        super(2, continuation);
        this.$useSystemBars = z;
        this.$suppressLight = z2;
        this.$windowController = windowInsetsControllerCompat;
        this.$themeState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new StatusBarStyleEffect(this.$useSystemBars, this.$suppressLight, this.$windowController, this.$themeState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusBarStyleEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$themeState;
        // Light bar icons only when the theme resolves to light.
        if (((HomeUiState) mutableState.getValue()).themeMode != ThemeMode.DARK && (((HomeUiState) mutableState.getValue()).themeMode != ThemeMode.SYSTEM || !this.$useSystemBars)) {
            // Cases: DARK gives false; SYSTEM gives false when $useSystemBars is true and true
            // otherwise; any other mode gives true.
            z = true;
        }
        // $suppressLight overrides the theme: with it set, light appearance is off whatever the
        // mode, e.g. a mode giving true above still yields false here.
        boolean z2 = !this.$suppressLight && z;
        WindowInsetsControllerCompat windowController = this.$windowController;
        // A null controller skips both calls; otherwise the same value is applied to the status
        // bar and the navigation bar.
        if (windowController != null) {
            windowController.setAppearanceLightStatusBars(z2);
        }
        if (windowController != null) {
            windowController.setAppearanceLightNavigationBars(z2);
        }
        return Unit.INSTANCE;
    }
}
