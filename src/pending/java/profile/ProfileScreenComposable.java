/*
 * Navigation content for the profile route. invoke decodes the back stack entry into a
 * ProfileScreenDestination and resolves a ProfileViewModel from the current ViewModelStoreOwner.
 * It wraps each incoming callback in an adapter that is remembered until that callback changes,
 * and builds two ProfileNavAction callbacks keyed on the controller and the destination.
 * Everything is then passed to ProfileScreenKt.ProfileScreen. Remembered values are read by
 * position inside numbered replace groups, so the blocks must keep their order and each start must
 * meet its end.
 */
package profile;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.j_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import animation.AnimatedScope;

import app.callbacks.DelegatingAction;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;
import com.calvazo.android.ui.screens.home.profile.ProfileViewModel;
import com.calvazo.android.ui.screens.navigation.NavDestination;

import composer.Composer;
import composer.ComposerCompanion;
import composer.ComposerImpl;
import composer.EmptyValue;

import di.Scope;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import forwarding.ForwardingCallback;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;

import helpers.ComposeHelpers;

import kotlin.jvm.internal.Reflection;

import lang.Unit;

import owners.LocalViewModelStoreOwner;

import picker.CountryPickerSheet;

import values.ValueCallback;

public final class ProfileScreenComposable implements Function4 {

  public final boolean isCurrentUser;

  public final Function0 onBack;

  public final Function0 onEdit;

  public final Function0 onShare;

  public final Function0 onMore;

  public final Function1 onTabChanged;

  public final Function1 onSearch;

  public final Function1 onItemClick;

  public final Function2 contentSlot;

  public final NavHostController navController;

  public final Function2 footerSlot;

  public ProfileScreenComposable(
      boolean isCurrentUser,
      Function0 onBack,
      Function0 onEdit,
      Function0 onShare,
      Function0 onMore,
      Function1 onTabChanged,
      Function1 onSearch,
      Function1 onItemClick,
      Function2 contentSlot,
      NavHostController navController,
      Function2 footerSlot) {
    this.isCurrentUser = isCurrentUser;
    this.onBack = onBack;
    this.onEdit = onEdit;
    this.onShare = onShare;
    this.onMore = onMore;
    this.onTabChanged = onTabChanged;
    this.onSearch = onSearch;
    this.onItemClick = onItemClick;
    this.contentSlot = contentSlot;
    this.navController = navController;
    this.footerSlot = footerSlot;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2, Object o3) {
    AnimatedScope animatedScope = (AnimatedScope) o;
    NavBackStackEntry entry = (NavBackStackEntry) o1;
    Composer composer = (Composer) o2;
    ComposeHelpers.checkComposableParameters(
        (Number) o3, animatedScope, "$this$composable", entry, "backStackEntry");
    // The decoded destination is later checked with changed, so a new route value rebuilds both
    // navigation actions.
    NavDestination.Profile.ProfileScreenDestination destination =
        (NavDestination.Profile.ProfileScreenDestination)
            NavBackStackEntryKt.toRoute(
                entry,
                Reflection.getOrCreateKotlinClass(
                    NavDestination.Profile.ProfileScreenDestination.class));
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // The outer group is closed by the second of the two end calls after resolution; the inner
    // group opened next closes first.
    composerImpl.startReplaceableGroup(1890788296);
    j0_2 owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
    // A missing owner stops composition instead of drawing the screen without a view model.
    if (owner == null) {
      throw new IllegalStateException(
          "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }
    Scope scope = androidx.datastore.preferences.protobuf.j0_2.k(owner, composerImpl);
    composerImpl.startReplaceableGroup(1729797275);
    // Owners that are also j_2 supply their default creation extras; other owners fall back to
    // empty extras.
    CreationExtras extras =
        owner instanceof j_2
            ? ((j_2) owner).getDefaultViewModelCreationExtras()
            : EmptyCreationExtras.INSTANCE;
    // null goes in as the third argument, next to the Scope and extras obtained above.
    c0_2 resolved =
        CountryPickerSheet.resolveViewModel(
            ProfileViewModel.class, owner, null, scope, extras, composerImpl);
    composerImpl.end(false);
    composerImpl.end(false);
    // This cast must match the class passed to resolveViewModel; changing one without the other
    // throws ClassCastException.
    ProfileViewModel viewModel = (ProfileViewModel) resolved;
    // Each callback is wrapped once and remembered until its source changes.
    composerImpl.startReplaceGroup(1331064529);
    Function0 onBack = this.onBack;
    // changed compares by equality with the value recorded in the previous composition, so an
    // equal but distinct lambda keeps the old wrapper.
    boolean onBackChanged = composerImpl.changed(onBack);
    Object onBackValue = composerImpl.rememberedValue();
    EmptyValue empty = ComposerCompanion.Empty;
    // Empty means first composition; otherwise the wrapper is reused, so ProfileScreen receives a
    // stable object.
    if (onBackChanged || onBackValue == empty) {
      // Each of the four Function0 wrappers gets its own integer, 25 through 28, alongside its
      // callback.
      onBackValue = new DelegatingAction(onBack, 25);
      composerImpl.updateRememberedValue(onBackValue);
    }
    // From here on, the local holds the remembered wrapper, not the raw onBack field.
    Function0 onBackAction = (Function0) onBackValue;
    composerImpl.end(false);
    // Each callback has its own replace group with a distinct integer key, opened and ended around
    // its remember block.
    composerImpl.startReplaceGroup(1331060557);
    Function0 onEdit = this.onEdit;
    boolean onEditChanged = composerImpl.changed(onEdit);
    Object onEditValue = composerImpl.rememberedValue();
    if (onEditChanged || onEditValue == empty) {
      onEditValue = new DelegatingAction(onEdit, 26);
      composerImpl.updateRememberedValue(onEditValue);
    }
    Function0 onEditAction = (Function0) onEditValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331089104);
    Function0 onShare = this.onShare;
    boolean onShareChanged = composerImpl.changed(onShare);
    Object onShareValue = composerImpl.rememberedValue();
    if (onShareChanged || onShareValue == empty) {
      onShareValue = new DelegatingAction(onShare, 27);
      composerImpl.updateRememberedValue(onShareValue);
    }
    Function0 onShareAction = (Function0) onShareValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331068724);
    Function0 onMore = this.onMore;
    boolean onMoreChanged = composerImpl.changed(onMore);
    Object onMoreValue = composerImpl.rememberedValue();
    if (onMoreChanged || onMoreValue == empty) {
      onMoreValue = new DelegatingAction(onMore, 28);
      composerImpl.updateRememberedValue(onMoreValue);
    }
    Function0 onMoreAction = (Function0) onMoreValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331072945);
    Function1 onTabChanged = this.onTabChanged;
    boolean onTabChangedChanged = composerImpl.changed(onTabChanged);
    Object onTabChangedValue = composerImpl.rememberedValue();
    if (onTabChangedChanged || onTabChangedValue == empty) {
      // ForwardingCallback and ValueCallback take the integer first and the callback second, the
      // reverse of DelegatingAction.
      onTabChangedValue = new ForwardingCallback(1, onTabChanged);
      composerImpl.updateRememberedValue(onTabChangedValue);
    }
    Function1 onTabChangedAction = (Function1) onTabChangedValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331078186);
    Function1 onSearch = this.onSearch;
    boolean onSearchChanged = composerImpl.changed(onSearch);
    Object onSearchValue = composerImpl.rememberedValue();
    if (onSearchChanged || onSearchValue == empty) {
      onSearchValue = new ForwardingCallback(2, onSearch);
      composerImpl.updateRememberedValue(onSearchValue);
    }
    Function1 onSearchAction = (Function1) onSearchValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331084142);
    Function1 onItemClick = this.onItemClick;
    boolean onItemClickChanged = composerImpl.changed(onItemClick);
    Object onItemClickValue = composerImpl.rememberedValue();
    if (onItemClickChanged || onItemClickValue == empty) {
      onItemClickValue = new ValueCallback(14, onItemClick);
      composerImpl.updateRememberedValue(onItemClickValue);
    }
    Function1 onItemClickAction = (Function1) onItemClickValue;
    composerImpl.end(false);
    composerImpl.startReplaceGroup(1331097836);
    NavHostController navController = this.navController;
    // The non-short-circuit | runs both checks every time. Each changed call also records its
    // argument, so skipping one would shift later slot reads.
    boolean followersChanged =
        composerImpl.changedInstance(navController) | composerImpl.changed(destination);
    Object followersValue = composerImpl.rememberedValue();
    if (followersChanged || followersValue == empty) {
      // Variant 0 is the action handed to ProfileScreen in the onFollowers position; both actions
      // use the controller instance and the destination.
      followersValue = new ProfileNavAction(navController, destination, 0);
      composerImpl.updateRememberedValue(followersValue);
    }
    Function0 onFollowers = (Function0) followersValue;
    // This check goes through ComposeHelpers.restartGroupChanged with the controller, still or-ed
    // with changed(destination) so both checks always run.
    boolean followingChanged =
        ComposeHelpers.restartGroupChanged(composerImpl, false, 1331112076, navController)
            | composerImpl.changed(destination);
    Object followingValue = composerImpl.rememberedValue();
    if (followingChanged || followingValue == empty) {
      followingValue = new ProfileNavAction(navController, destination, 1);
      composerImpl.updateRememberedValue(followingValue);
    }
    Function0 onFollowing = (Function0) followingValue;
    // A single end call covers the group that holds both navigation actions.
    composerImpl.end(false);
    // contentSlot and footerSlot are passed through unwrapped. isCurrentUser is the captured flag,
    // not a value from the route, and 0 is passed as the changed flags.
    ProfileScreenKt.ProfileScreen(
        viewModel,
        isCurrentUser,
        onBackAction,
        onEditAction,
        onShareAction,
        onMoreAction,
        onTabChangedAction,
        onSearchAction,
        onItemClickAction,
        contentSlot,
        onFollowers,
        onFollowing,
        footerSlot,
        composerImpl,
        0);
    return Unit.INSTANCE;
  }
}
