/*
 * Snapshot of all twenty ProfileContent inputs plus two changed words and a defaults mask. invoke
 * calls ProfileScreenKt.ProfileContent again with them in constructor order, using the composer
 * from its first argument.
 */
package profile;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState;

import composer.Composer;
import composer.ComposerUtils;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lang.Unit;

import material.BooleanStateSource;
import material.DialogActionState;

import pager.PagerState;

public final class ProfileScreenLambda implements Function2 {

  public final ProfileScreenState state;

  public final BooleanStateSource stateSource;

  public final DialogActionState dialogState;

  public final Function1 onRefresh;

  /**
   * The two booleans sit between onRefresh and onScroll in both the constructor and the call.
   */
  public final boolean isRefreshing;

  public final boolean isEnabled;

  public final Function1 onScroll;

  public final Function0 onBack;

  public final Function0 onEdit;

  public final Function0 onFollowers;

  public final Function0 onFollowing;

  public final Function0 onShare;

  public final Function1 onTabChanged;

  public final Function1 onSearch;

  public final Function1 tabState;

  public final PagerState pagerState;

  /**
   * Types differ from ProfileContentLambda despite the shared names: here onItemClick and
   * footerSlot are Function0, and tabState is a Function1.
   */
  public final Function0 onItemClick;

  public final Function2 contentSlot;

  public final Function0 onMore;

  public final Function0 footerSlot;

  /**
   * First changed word; invoke sets its lowest bit before conversion.
   */
  public final int changed;

  /**
   * Second changed word, converted without setting any bit.
   */
  public final int changed1;

  public final int defaults;

  public ProfileScreenLambda(
      ProfileScreenState state,
      BooleanStateSource stateSource,
      DialogActionState dialogState,
      Function1 onRefresh,
      boolean isRefreshing,
      boolean isEnabled,
      Function1 onScroll,
      Function0 onBack,
      Function0 onEdit,
      Function0 onFollowers,
      Function0 onFollowing,
      Function0 onShare,
      Function1 onTabChanged,
      Function1 onSearch,
      Function1 tabState,
      PagerState pagerState,
      Function0 onItemClick,
      Function2 contentSlot,
      Function0 onMore,
      Function0 footerSlot,
      int changed,
      int changed1,
      int defaults) {
    this.state = state;
    this.stateSource = stateSource;
    this.dialogState = dialogState;
    this.onRefresh = onRefresh;
    this.isRefreshing = isRefreshing;
    this.isEnabled = isEnabled;
    this.onScroll = onScroll;
    this.onBack = onBack;
    this.onEdit = onEdit;
    this.onFollowers = onFollowers;
    this.onFollowing = onFollowing;
    this.onShare = onShare;
    this.onTabChanged = onTabChanged;
    this.onSearch = onSearch;
    this.tabState = tabState;
    this.pagerState = pagerState;
    this.onItemClick = onItemClick;
    this.contentSlot = contentSlot;
    this.onMore = onMore;
    this.footerSlot = footerSlot;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // For example, changed 6 becomes 6 | 1 = 7 before updateChangedFlags, while a value that
    // already has bit 0 set, such as 5, stays 5.
    int flags = ComposerUtils.updateChangedFlags(changed | 1);
    // changed1 goes into updateChangedFlags unmodified.
    int flags1 = ComposerUtils.updateChangedFlags(changed1);
    ProfileScreenState state = this.state;
    Function0 footerSlot = this.footerSlot;
    // defaults reaches ProfileContent exactly as it was given to the constructor, with no
    // updateChangedFlags conversion.
    int defaults = this.defaults;
    // Twenty arguments precede the composer and the three ints, and many adjacent ones share
    // Function0 or Function1 types. Keeping the constructor order and the call order aligned is
    // what wires each action to its slot.
    ProfileScreenKt.ProfileContent(
        state,
        stateSource,
        this.dialogState,
        onRefresh,
        isRefreshing,
        isEnabled,
        onScroll,
        onBack,
        this.onEdit,
        onFollowers,
        onFollowing,
        onShare,
        onTabChanged,
        onSearch,
        this.tabState,
        pagerState,
        onItemClick,
        contentSlot,
        onMore,
        footerSlot,
        composer,
        flags,
        flags1,
        defaults);
    return Unit.INSTANCE;
  }
}
