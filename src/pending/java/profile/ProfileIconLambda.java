/*
 * Draws one of two themed icons. SECONDARY_ICON and PRIMARY_ICON are the instances created here,
 * and each invoke either skips or emits an Icon with its own drawable, its own description string
 * and a tint read from LocalAppColors.
 */
package profile;

import androidx.datastore.preferences.protobuf.j0_2;

import composer.Composer;
import composer.ComposerImpl;

import fonts.FontFamily;

import functions.Function2;

import lang.Unit;

import material.IconKt;

import results.ResultKt;

import theme.AppColors;
import theme.AppTheme;

public final class ProfileIconLambda implements Function2 {

  public static final ProfileIconLambda SECONDARY_ICON = new ProfileIconLambda(0);

  public static final ProfileIconLambda PRIMARY_ICON = new ProfileIconLambda(1);

  public final int variant;

  public ProfileIconLambda(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Variant 0 uses the secondary content color; every other value takes default and uses the
    // primary color.
    switch (this.variant) {
      case 0:
        {
          Composer composer = (Composer) o;
          ComposerImpl composerImpl;
          // Skips only when the low two bits of the flags equal 2 and the composer allows
          // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and
          // always draw.
          if ((((Number) o1).intValue() & 3) == 2
              && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
          } else {
            FontFamily painter = j0_2.G(2131231590, composer, 6);
            ComposerImpl impl = (ComposerImpl) composer;
            // This group surrounds only the theme read and must be ended before the Icon call.
            impl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors) impl.consume(AppTheme.LocalAppColors);
            impl.end(false);
            long tint = colors.contentSecondary;
            IconKt.Icon(painter, ResultKt.stringResource(composer, 2131887093), null, tint, composer, 0, 4);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o;
          ComposerImpl composerImpl;
          if ((((Number) o1).intValue() & 3) == 2
              && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
          } else {
            FontFamily painter = j0_2.G(2131231533, composer, 6);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-2079281647);
            AppColors colors = (AppColors) impl.consume(AppTheme.LocalAppColors);
            impl.end(false);
            long tint = colors.contentPrimary;
            IconKt.Icon(painter, ResultKt.stringResource(composer, 2131886956), null, tint, composer, 0, 4);
          }
          return Unit.INSTANCE;
        }
    }
  }
}
