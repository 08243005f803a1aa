/*
 * Supplies composable content for slots that take a composer and an int flag, chosen by the
 * variant fixed at construction. All variants but one pass the stored hostState to S1_2.i,
 * differing only in modifier, content and the two trailing ints. Variant 4 instead reads the
 * current message from hostState and draws it with M3_2.b in the theme's backgroundPrimary color.
 * Each variant returns Fe.H_2.a.
 */
package app.workspaces.ui;

import X0.E2_2;
import X0.F2_2;
import X0.H2_2;
import X0.M3_2;
import X0.S1_2;
import app.overlay.OverlaySlots;
import app.player.PlayerInsets;
import app.theme.AppColors;
import app.theme.AppTheme;

public final class ScreenContentSlots implements Ue.n_2 {
    public final int variant;
    public final H2_2 hostState;

    public ScreenContentSlots(H2_2 hostState, int i) {
        this.variant = i;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    // Every branch opens with the same guard: when the flag's low two bits equal 2
                    // and E() on the composer returns true, only V() is called and nothing is
                    // drawn. A flag of 6 gives 6 & 3 = 2 and reaches E(), while a flag of 7 gives
                    // 3 and draws without calling E().
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        // Only variant 0 passes a modifier, which x0.c_2.n builds from o1.r.b and
                        // the value of PlayerInsets.current for this composer.
                        o1.u_2 modifier = x0.c_2.n(o1.r.b, PlayerInsets.current(composer));
                        S1_2.i(hostState, modifier, null, composer, 0, 4);
                    }
                    return Fe.H_2.a;
                }
            case 1:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        // Variants 1, 3, 5 and 6 make this same call with 6 and 6. Variants 2 and
                        // 7 use 0 and 6, and variant 0 uses 0 and 4.
                        S1_2.i(hostState, null, null, composer, 6, 6);
                    }
                    return Fe.H_2.a;
                }
            case 2:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        S1_2.i(hostState, null, null, composer, 0, 6);
                    }
                    return Fe.H_2.a;
                }
            case 3:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        S1_2.i(hostState, null, null, composer, 6, 6);
                    }
                    return Fe.H_2.a;
                }
            case 4:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        // The text comes from the current value of hostState.b, then its a field,
                        // then that field's a. When either step is null, message stays null and
                        // String.valueOf turns it into the four-character string "null", which
                        // M3_2.b receives.
                        E2_2 data = (E2_2) hostState.b.getValue();
                        F2_2 visuals;
                        String message;
                        if (data != null && (visuals = data.a) != null) {
                            message = visuals.a;
                        } else {
                            message = null;
                        }
                        String text = String.valueOf(message);
                        c1.t_2 themeComposer = (c1.t_2) composer;
                        // The b0 call with this key and q(false) bracket the
                        // AppTheme.shapeProvider read, whose result is cast to AppColors.
                        // TopBarButtons variant 7 uses the same key around the same read.
                        themeComposer.b0(-2079281647);
                        AppColors colors = (AppColors) themeComposer.k(AppTheme.shapeProvider);
                        themeComposer.q(false);
                        M3_2.b(text, null, colors.backgroundPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 131066);
                    }
                    return Fe.H_2.a;
                }
            case 5:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        S1_2.i(hostState, null, null, composer, 6, 6);
                    }
                    return Fe.H_2.a;
                }
            case 6:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        S1_2.i(hostState, null, null, composer, 6, 6);
                    }
                    return Fe.H_2.a;
                }
            case 7:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        S1_2.i(hostState, null, null, composer, 0, 6);
                    }
                    return Fe.H_2.a;
                }
            default:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    c1.t_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
                        composerImpl.V();
                    } else {
                        // Any variant above 7, and any negative one, lands here. It is the only
                        // path that passes a content value, OverlaySlots.content, along with 390
                        // and 2.
                        k1.d_2 content = OverlaySlots.content;
                        S1_2.i(hostState, null, content, composer, 390, 2);
                    }
                    return Fe.H_2.a;
                }
        }
    }
}
