/*
 * Shows the literal "XXXXXX" through M3_2.b, using a d_2.f modifier with fraction 1.0 and a copy
 * of the current AppTheme's text style; otherwise it only calls V().
 */
package app.auth;

import app.theme.AppTheme;

import Fe.H_2;

import Ue.n_2;

import X0.M3_2;

import Y1.P_2;

import c1.o_2;
import c1.t_2;

import o1.r;
import o1.u_2;

public final class PlaceholderComposable implements n_2 {
    public static final PlaceholderComposable instance = new PlaceholderComposable();

    @Override
    public final Object invoke(Object value, Object value2) {
        t_2 composerImpl;
        o_2 composer = (o_2) value;
        // Flags of 6 give 6 & 3 = 2, so E() decides; flags of 3 give 3, so the text is drawn
        // without consulting E().
        if ((((Number) value2).intValue() & 3) != 2 || !(composerImpl = (t_2) composer).E()) {
            u_2 modifier = androidx.compose.foundation.layout.d_2.f(r.b, 1.0f);
            t_2 impl = (t_2) composer;
            impl.b0(1997692114);
            final AppTheme theme = (AppTheme) impl.k(app.theme.AppThemeKt.AppTheme_lazy);
            impl.q(false);
            P_2 style = P_2.a(theme.textStyle, 0L, Je.f_2.u(32), null, null, 0L, 0L, null, 16744445);

            M3_2.b("XXXXXX", modifier, v1.u_2.d, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 438, 0, 65528);
        } else {
            composerImpl.V();
        }
        return H_2.a;
    }
}
