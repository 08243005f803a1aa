/*
 * Stateless destination content, shared as INSTANCE, that obtains a StatusSuspendLambda view model
 * from the current ViewModelStoreOwner and passes it to d2_2.e. It throws IllegalStateException
 * when no owner is provided. It uses the owner's default creation extras when the owner provides
 * them, and the empty extras otherwise. The two replaceable groups it opens are both closed before
 * the view model is handed on.
 */
package app.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelCreationExtras;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import app.compose.ComposeOutlines;

import com.google.android.gms.internal.measurement.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import ui.screens.bindings.StatusSuspendLambda;

public final class ViewModelScreenComposable implements Function4 {
    public static final ViewModelScreenComposable INSTANCE = new ViewModelScreenComposable();

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ComposeOutlines.checkComposableArguments((Number) changedArg, animatedScope, "$this$composable", navBackStackEntry, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = u3.a_2.a(composerImpl);
        // Fails before any lookup, because without an owner there is no store to hold the view
        // model.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        we.e_2 scopeValue = androidx.datastore.preferences.protobuf.j0_2.k(viewModelStoreOwner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that implement HasDefaultViewModelCreationExtras, such as navigation back-stack
        // entries, supply their own extras. All other owners fall back to CreationExtras.Empty.
        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelCreationExtras
                ? ((HasDefaultViewModelCreationExtras) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = Ve.a_2.E(StatusSuspendLambda.class, viewModelStoreOwner, null, scopeValue, creationExtras, composerImpl);
        // These two end calls close the two replaceable groups opened above, the inner one first.
        composerImpl.end(false);
        composerImpl.end(false);
        d2_2.e((StatusSuspendLambda) viewModel, null, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
