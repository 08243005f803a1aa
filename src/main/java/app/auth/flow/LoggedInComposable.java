/*
 * Renders the logged-in navigation graph for a back stack entry. It decodes the entry's route as a
 * LoggedInNavGraphDestination and reads its onboarding flag. It then draws
 * NavigationScreens.NavHostScreen with that flag, so onboarding and regular sessions share one
 * host screen. The untyped invoke unboxes its arguments and forwards them to the typed overload.
 */
package app.auth.flow;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;

import app.home.NavigationScreens;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

public final class LoggedInComposable implements Function4{
    public static final LoggedInComposable INSTANCE;

    static {
        LoggedInComposable composable = new LoggedInComposable();
        INSTANCE = composable;
    }
    /**
     * The AnimatedContentScope and the change flags i are not used here.
     */
    public void invoke(AnimatedContentScope ctx, NavBackStackEntry entry, Composer composer, int i) {
        // toRoute rebuilds the typed destination from the entry's arguments, so the entry must
        // belong to this destination.
        final NavDestination.LoggedInNav.LoggedInNavGraphDestination loggedInNavGraphDestination = (NavDestination.LoggedInNav.LoggedInNavGraphDestination) NavBackStackEntryKt.toRoute(entry, Reflection.getOrCreateKotlinClass(NavDestination.LoggedInNav.LoggedInNavGraphDestination.class));
        boolean isOnboarding = loggedInNavGraphDestination.isOnboarding();
        // Passes null for the first and third arguments, 0 as the change flags and the constant 5.
        NavigationScreens.INSTANCE.NavHostScreen(null, isOnboarding, null, composer, 0, 5);
    }

    @Override
    public Object invoke(final Object scope, final Object entry, final Object composer, final Object changed) {

        // The change flags arrive boxed as a Number and are unboxed to int.
        this.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (int) ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
