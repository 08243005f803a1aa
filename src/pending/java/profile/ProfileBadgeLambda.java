/*
 * Recomposition entry that redraws ProfileScreenKt.SocialCountRow from two captured flags and
 * three captured callbacks, passed in constructor order.
 */
package profile;

import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;

import composer.Composer;
import composer.ComposerUtils;

import functions.Function0;
import functions.Function2;

import lang.Unit;

public final class ProfileBadgeLambda implements Function2 {

  public final boolean isPrivate;

  public final boolean isVerified;

  public final Function0 onBadgeClick;

  public final Function0 onShareClick;

  public final Function0 onReportClick;

  public ProfileBadgeLambda(
      boolean isPrivate,
      boolean isVerified,
      Function0 onBadgeClick,
      Function0 onShareClick,
      Function0 onReportClick,
      int changed) {
    this.isPrivate = isPrivate;
    this.isVerified = isVerified;
    this.onBadgeClick = onBadgeClick;
    this.onShareClick = onShareClick;
    this.onReportClick = onReportClick;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // Flags always come from updateChangedFlags(1), so every invoke passes the same value.
    int flags = ComposerUtils.updateChangedFlags(1);
    Function0 onShareClick = this.onShareClick;
    Function0 onReportClick = this.onReportClick;
    // Argument position carries the meaning here. The three Function0 fields share a type, so
    // swapping two of them still compiles but wires the wrong click.
    ProfileScreenKt.SocialCountRow(
        isPrivate, isVerified, this.onBadgeClick, onShareClick, onReportClick, composer, flags);
    return Unit.INSTANCE;
  }
}
