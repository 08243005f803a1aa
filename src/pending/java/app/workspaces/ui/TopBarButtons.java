/*
 * Draws one top-bar chip, or in variant 7 a whole bar, for a composer and int flag, with the
 * layout chosen by the variant fixed at construction and the stored action as the click source.
 * Eight variants wrap the action in a callback object. When g(callback) returns true or P()
 * returns the c1.n_2.a value, a new wrapper is built and handed to m0; otherwise the object P()
 * returned is used. The wrapper is therefore rebuilt only in those two cases. Variants 3 and 4
 * pass the action to ActionChip unwrapped, and every path returns Fe.H_2.a.
 */
package app.workspaces.ui;

import X0.S3_2;
import X0.V3_2;
import app.actions.RelayAction;
import app.callbacks.DelegatingAction;
import app.theme.AppColors;
import app.theme.AppTheme;
import app.topbar.TopBarContent;
import app.ui.compose.ComposeUtilsKt;
import app.ui5.KindedUnitCallback;
import c1.i1_2;
import notifications.ForwardedAction;
import profile.InvokeDelegate;

public final class TopBarButtons implements Ue.n_2 {
    public final int variant;
    public final Ue.a_2 action;

    public TopBarButtons(Ue.a_2 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // onClick, modifierCompanion, composerEmpty, callback and unit are read once up front.
        // callback and this.action are the same reference, and the branches use either name.
        Ue.a_2 onClick;
        o1.r modifierCompanion = o1.r.b;
        c1.X_2 composerEmpty = c1.n_2.a;
        Ue.a_2 callback = this.action;
        Fe.H_2 unit = Fe.H_2.a;
        switch (this.variant) {
            case 0:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    // Each branch starts with the same guard: a flag whose low two bits are 2
                    // makes the branch call E(), and if that returns true, only V() runs and the
                    // branch returns unit without drawing. Flags of 2 or 6 reach E(), while 0, 1,
                    // 3 or 5 go straight to drawing.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // The label is fetched from s8.a_2.w before b0, so that read sits outside the
                    // b0 and q(false) pair that encloses the wrapper lookup.
                    String label = s8.a_2.w(composer, 2131886169);
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    // The key passed to b0 differs in every wrapping variant and is closed by
                    // q(false) right after the handler is chosen, before ActionChip is called.
                    // Variant 7 instead opens and closes one shared key twice.
                    composerImpl.b0(-995847326);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (changed || cached == composerEmpty) {
                        // Variant 0 wraps the callback with DelegatingAction and the integer 6.
                        // The other wrapping variants use ForwardedAction with 22,
                        // KindedUnitCallback with 14, RelayAction with 22, and InvokeDelegate with
                        // 13, 15, 20 or 21.
                        cached = new DelegatingAction(callback, 6);
                        composerImpl.m0(cached);
                    }
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    // The o(modifierCompanion, 8, 0.0f, 2) modifier is also used by variant 9 and
                    // the default. These chips end with 8168, while chips that pass a null
                    // modifier end with 8169.
                    ComposeUtilsKt.ActionChip(androidx.compose.foundation.layout.a_2.o(modifierCompanion, 8, 0.0f, 2), 2131230931, label, false, onClick, null, false, false, null, false, false, composerImpl, 6, 8168);
                    return unit;
                }
            case 1:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(1337810577);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    // Variants 1, 2 and 5 write the same rule with nested ifs: the cached handler
                    // is reused only when g(callback) is false and P() did not return
                    // composerEmpty. The ActionChip call is duplicated in both paths, so a change
                    // to the chip has to be made in both places.
                    if (!changed) {
                        if (cached != composerEmpty) {
                            onClick = (Ue.a_2) cached;
                            composerImpl.q(false);
                            ComposeUtilsKt.ActionChip(null, 2131230844, null, false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                            return unit;
                        }
                    }
                    // ForwardedAction is built with callback and 22. RelayAction in variant 5 uses
                    // the same integer with a different class.
                    cached = new ForwardedAction(callback, 22);
                    composerImpl.m0(cached);
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(null, 2131230844, null, false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                    return unit;
                }
            case 2:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(-680448185);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (!changed) {
                        if (cached != composerEmpty) {
                            onClick = (Ue.a_2) cached;
                            composerImpl.q(false);
                            // Variants 2 and 6 pass the fixed text "Navigate Back" rather than a
                            // label from s8.a_2.w. They wrap the action in different classes:
                            // KindedUnitCallback with 14 and InvokeDelegate with 13.
                            ComposeUtilsKt.ActionChip(null, 2131230844, "Navigate Back", false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                            return unit;
                        }
                    }
                    cached = new KindedUnitCallback(callback, 14);
                    composerImpl.m0(cached);
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(null, 2131230844, "Navigate Back", false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                    return unit;
                }
            case 3:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Variant 3 has no b0 pair and no wrapper: this.action goes straight to
                    // ActionChip with the composer as given, icon 2131230931 and a label from id
                    // 2131886275.
                    ComposeUtilsKt.ActionChip(null, 2131230931, s8.a_2.w(composer, 2131886275), false, this.action, null, false, false, null, false, false, composer, 0, 8169);
                    return unit;
                }
            case 4:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Only variant 4 checks for null: with no action it draws nothing and still
                    // returns unit. Otherwise it draws the same label id, 2131886169, as variants
                    // 0, 8 and the default.
                    if (callback != null) {
                        ComposeUtilsKt.ActionChip(null, 2131230844, s8.a_2.w(composer, 2131886169), false, this.action, null, false, false, null, false, false, composer, 0, 8169);
                    }
                    return unit;
                }
            case 5:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(816193381);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (!changed) {
                        if (cached != composerEmpty) {
                            onClick = (Ue.a_2) cached;
                            composerImpl.q(false);
                            ComposeUtilsKt.ActionChip(null, 2131230844, null, false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                            return unit;
                        }
                    }
                    cached = new RelayAction(callback, 22);
                    composerImpl.m0(cached);
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(null, 2131230844, null, false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                    return unit;
                }
            case 6:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(114699087);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (changed || cached == composerEmpty) {
                        cached = new InvokeDelegate(callback, 13);
                        composerImpl.m0(cached);
                    }
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(null, 2131230844, "Navigate Back", false, onClick, null, false, false, null, false, false, composerImpl, 384, 8169);
                    return unit;
                }
            case 7:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(-2079281647);
                    i1_2 colorsLocal = AppTheme.shapeProvider;
                    AppColors colors = (AppColors) composerImpl.k(colorsLocal);
                    composerImpl.q(false);
                    // The background modifier passes backgroundPrimary and v1.N_2.a through
                    // foundation a_2.c, then layout a_2.n adds 12 and 8. barStyle reads the colors
                    // again inside a second b0 and q(false) pair with the same key.
                    o1.u_2 modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.c(modifierCompanion, colors.backgroundPrimary, v1.N_2.a), 12, 8);
                    float f = V3_2.a;
                    composerImpl.b0(-2079281647);
                    AppColors barColors = (AppColors) composerImpl.k(colorsLocal);
                    composerImpl.q(false);
                    S3_2 barStyle = V3_2.a(barColors.backgroundPrimary, composer);
                    // The bar's third argument is a new TopBarButtons with variant 6 and the same
                    // callback, passed through k1.e_2.e with its own key. That slot therefore gets
                    // variant 6's "Navigate Back" chip logic and its InvokeDelegate 13 wrapper.
                    X0.B_2.a(TopBarContent.title, modifier, k1.e_2.e(-2110781225, new TopBarButtons(callback, 6), composer), null, 0.0f, null, barStyle, composer, 390, 184);
                    return unit;
                }
            case 8:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Variant 8 reads its label before opening the b0 pair, like variant 0 and the
                    // default, and draws it with a null modifier and icon 2131230844.
                    String label = s8.a_2.w(composer, 2131886169);
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(-1224131158);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (changed || cached == composerEmpty) {
                        cached = new InvokeDelegate(callback, 15);
                        composerImpl.m0(cached);
                    }
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(null, 2131230844, label, false, onClick, null, false, false, null, false, false, composerImpl, 0, 8169);
                    return unit;
                }
            case 9:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Variant 9 and the default build the same modifier first. Variant 9 draws no
                    // label, the default adds the 2131886169 label, and their wrapper integers are
                    // 20 and 21.
                    o1.u_2 modifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 8, 0.0f, 2);
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(-1875542952);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (changed || cached == composerEmpty) {
                        cached = new InvokeDelegate(callback, 20);
                        composerImpl.m0(cached);
                    }
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(modifier, 2131230844, null, false, onClick, null, false, false, null, false, false, composerImpl, 390, 8168);
                    return unit;
                }
            // Reached by 10 and by any other value outside 0 to 9, including negatives.
            default:
                {
                    c1.o_2 composer = (c1.o_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        c1.t_2 composerImpl = (c1.t_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    o1.u_2 modifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 8, 0.0f, 2);
                    String label = s8.a_2.w(composer, 2131886169);
                    c1.t_2 composerImpl = (c1.t_2) composer;
                    composerImpl.b0(1111874537);
                    boolean changed = composerImpl.g(callback);
                    Object cached = composerImpl.P();
                    if (changed || cached == composerEmpty) {
                        cached = new InvokeDelegate(callback, 21);
                        composerImpl.m0(cached);
                    }
                    onClick = (Ue.a_2) cached;
                    composerImpl.q(false);
                    ComposeUtilsKt.ActionChip(modifier, 2131230844, label, false, onClick, null, false, false, null, false, false, composerImpl, 6, 8168);
                    return unit;
                }
        }
    }
}
