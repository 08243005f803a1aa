/*
 * Holds every input of ProfileScreen and, each time invoke runs, calls
 * ProfileScreenKt.ProfileScreen again with them plus the composer from its first argument. The
 * fields are final, so changed inputs need a new instance.
 */
package profile;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;
import com.calvazo.android.ui.screens.home.profile.ProfileViewModel;

import composer.Composer;
import composer.ComposerUtils;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lang.Unit;

public final class ProfileContentLambda implements Function2 {

  public final ProfileViewModel viewModel;

  public final boolean isCurrentUser;

  public final Function0 onBack;

  public final Function0 onEdit;

  public final Function0 onShare;

  public final Function0 onMore;

  /**
   * The three Function1 callbacks sit next to each other in the call, so their order here must
   * match ProfileScreen's parameter order exactly.
   */
  public final Function1 onTabChanged;

  public final Function1 onSearch;

  public final Function1 onItemClick;

  public final Function2 contentSlot;

  public final Function0 onFollowers;

  public final Function0 onFollowing;

  public final Function2 footerSlot;

  public ProfileContentLambda(
      ProfileViewModel viewModel,
      boolean isCurrentUser,
      Function0 onBack,
      Function0 onEdit,
      Function0 onShare,
      Function0 onMore,
      Function1 onTabChanged,
      Function1 onSearch,
      Function1 onItemClick,
      Function2 contentSlot,
      Function0 onFollowers,
      Function0 onFollowing,
      Function2 footerSlot,
      int changed) {
    this.viewModel = viewModel;
    this.isCurrentUser = isCurrentUser;
    this.onBack = onBack;
    this.onEdit = onEdit;
    this.onShare = onShare;
    this.onMore = onMore;
    this.onTabChanged = onTabChanged;
    this.onSearch = onSearch;
    this.onItemClick = onItemClick;
    this.contentSlot = contentSlot;
    this.onFollowers = onFollowers;
    this.onFollowing = onFollowing;
    this.footerSlot = footerSlot;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // Flags come from the constant 1 alone, whereas the direct call in ProfileScreenComposable
    // passes 0.
    int flags = ComposerUtils.updateChangedFlags(1);
    Function0 onFollowing = this.onFollowing;
    Function2 footerSlot = this.footerSlot;
    // Arguments follow the same order as the direct call in ProfileScreenComposable: the view
    // model comes first and footerSlot comes last before the composer. Several neighbours share a
    // type, so a swap compiles without any error.
    ProfileScreenKt.ProfileScreen(
        viewModel,
        isCurrentUser,
        this.onBack,
        onEdit,
        onShare,
        onMore,
        onTabChanged,
        onSearch,
        this.onItemClick,
        contentSlot,
        onFollowers,
        onFollowing,
        footerSlot,
        composer,
        flags);
    return Unit.INSTANCE;
  }
}
