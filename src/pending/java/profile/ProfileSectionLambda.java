/*
 * Redraws ProfileScreenKt.ProfileHeader from a captured header, two booleans and two callbacks, in
 * constructor order, each time invoke runs with a composer.
 */
package profile;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;

import composer.Composer;
import composer.ComposerUtils;

import functions.Function0;
import functions.Function2;

import header.HeaderContent;

import lang.Unit;

public final class ProfileSectionLambda implements Function2 {

  public final HeaderContent header;

  public final boolean isFollowing;

  public final Function0 onFollowClick;

  public final boolean isLoading;

  public final Function0 onEditClick;

  public final int changed;

  public ProfileSectionLambda(
      HeaderContent header,
      boolean isFollowing,
      Function0 onFollowClick,
      boolean isLoading,
      Function0 onEditClick,
      int changed) {
    this.header = header;
    this.isFollowing = isFollowing;
    this.onFollowClick = onFollowClick;
    this.isLoading = isLoading;
    this.onEditClick = onEditClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // Bit 0 is forced on: changed 0 becomes 1 and changed 4 becomes 5 before updateChangedFlags.
    // ProfileBadgeLambda, by contrast, always passes 1.
    int flags = ComposerUtils.updateChangedFlags(changed | 1);
    boolean isLoading = this.isLoading;
    Function0 onEditClick = this.onEditClick;
    // isFollowing and isLoading are both boolean, and the two callbacks are both Function0, so
    // swapping either pair still compiles.
    ProfileScreenKt.ProfileHeader(
        header, isFollowing, this.onFollowClick, isLoading, onEditClick, composer, flags);
    return Unit.INSTANCE;
  }
}
