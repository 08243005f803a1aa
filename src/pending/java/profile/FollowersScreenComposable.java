/*
 * Navigation content for a follow list. invoke takes the animated scope, back stack entry,
 * composer and changed flags, and resolves a FollowListViewModel from the current
 * ViewModelStoreOwner. It then remembers two callbacks built from the captured controller and
 * draws FollowListScreen with them. Groups opened on the composer close in reverse order, and
 * remembered values are read by position, so these steps must keep this sequence.
 */
package profile;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.j_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import animation.AnimatedScope;

import com.calvazo.android.ui.screens.home.profile.followers.FollowListScreenKt;
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel;

import composer.Composer;
import composer.ComposerCompanion;
import composer.ComposerImpl;
import composer.EmptyValue;

import di.Scope;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import functions.Function0;
import functions.Function1;
import functions.Function4;

import helpers.ComposeHelpers;

import lang.Unit;

import app.nav.NavActions;

import app.navigation.NavActionHandler;

import owners.LocalViewModelStoreOwner;

import picker.CountryPickerSheet;

public final class FollowersScreenComposable implements Function4 {

  public final NavHostController navController;

  public FollowersScreenComposable(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2, Object o3) {
    AnimatedScope animatedScope = (AnimatedScope) o;
    NavBackStackEntry entry = (NavBackStackEntry) o1;
    Composer composer = (Composer) o2;
    ComposeHelpers.checkComposableParameters(
        (Number) o3, animatedScope, "$this$composable", entry, "it");
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // The second end call after resolution closes this group; the group opened next closes first.
    composerImpl.startReplaceableGroup(1890788296);
    j0_2 owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
    // With no owner, no ViewModel can be resolved, so composition stops with this exception.
    if (owner == null) {
      throw new IllegalStateException(
          "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
    Scope scope = androidx.datastore.preferences.protobuf.j0_2.k(owner, composerImpl);
    composerImpl.startReplaceableGroup(1729797275);
    // An owner that is also a j_2 supplies its own default creation extras; any other owner gets
    // the empty extras.
    CreationExtras extras =
        owner instanceof j_2
            ? ((j_2) owner).getDefaultViewModelCreationExtras()
            : EmptyCreationExtras.INSTANCE;
    c0_2 resolved =
        CountryPickerSheet.resolveViewModel(
            FollowListViewModel.class, owner, null, scope, extras, composerImpl);
    composerImpl.end(false);
    composerImpl.end(false);
    FollowListViewModel viewModel = (FollowListViewModel) resolved;
    composerImpl.startReplaceGroup(1331133126);
    NavHostController controller = navController;
    boolean controllerChanged = composerImpl.changedInstance(controller);
    Object userClickValue = composerImpl.rememberedValue();
    EmptyValue empty = ComposerCompanion.Empty;
    // The slot holds Empty on first composition. After that, the stored NavActionHandler is reused
    // until a different controller instance arrives, so FollowListScreen keeps getting the same
    // callback object.
    if (controllerChanged || userClickValue == empty) {
      userClickValue = new NavActionHandler(controller, 14);
      composerImpl.updateRememberedValue(userClickValue);
    }
    Function1 onUserClick = (Function1) userClickValue;
    // The back callback is gated the same way, but its change check goes through
    // ComposeHelpers.restartGroupChanged with the same controller.
    boolean restartedChanged =
        ComposeHelpers.restartGroupChanged(composerImpl, false, 1331145690, controller);
    Object backValue = composerImpl.rememberedValue();
    if (restartedChanged || backValue == empty) {
      backValue = new NavActions(controller, 14);
      composerImpl.updateRememberedValue(backValue);
    }
    Function0 onBack = (Function0) backValue;
    composerImpl.end(false);
    FollowListScreenKt.FollowListScreen(viewModel, onUserClick, onBack, composerImpl, 0);
    return Unit.INSTANCE;
  }
}
