/*
 * Stateless composable Function2, shared through INSTANCE, that passes the string from s8.a_2.w to
 * X0.M3_2.b with the theme's smallTrackName style. It draws unless the low two bits of the changed
 * value equal 2 and ComposerImpl.E returns true; in that case it calls V instead.
 */
package app.library;

import Fe.Unit;

import Ue.Function2;

import app.theme.AppTheme;
import app.theme.AppTypography;

import c1.Composer;
import c1.ComposerImpl;

public final class TitleComposable implements Function2 {

    public static final TitleComposable INSTANCE = new TitleComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number)p2).intValue() & 3) != 2 || !((ComposerImpl)composer).E()) {
            String title = s8.a_2.w(composer, 2131886620);
            ((ComposerImpl)composer).b0(1997692114);
            // The typography lookup is wrapped in b0 and q(false) with a fixed group number.
            AppTypography typography = (AppTypography) ((ComposerImpl)composer).k(AppTheme.contentColorProvider);
            ((ComposerImpl)composer).q(false);
            X0.M3_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.smallTrackName, composer, 0, 0, 65534);
        } else {
            ((ComposerImpl)composer).V();
        }
        return Unit.INSTANCE;
    }
}
