/*
 * Two-argument body that, unless skipped, draws PaywallSheets.sheetSurface in the captured color,
 * with a modifier built from the scrollable state and the captured x0.B0_2, and with the content
 * and size wrapped in a BottomSheetLambda.
 */
package app.remix;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import x0.B0_2;

public final class ScrollableContent implements Function2 {
    public final long $color;
    public final t0.s_2 $scrollState;
    public final B0_2 $modifier;
    public final k1.d_2 $content;
    public final float $size;

    public ScrollableContent(long j, t0.s_2 scrollableState, B0_2 scrollModifier, k1.d_2 composableLambda, float f) {
        this.$color = j;
        this.$scrollState = scrollableState;
        this.$modifier = scrollModifier;
        this.$content = composableLambda;
        this.$size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.o_2 composer = (c1.o_2) obj;
        c1.t_2 composerImpl;
        // nothing changed: skip to the end of the group
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c1.t_2) composer).E()) {
            composerImpl.V();
        } else {
            t0.L0_2 orientation = t0.L0_2.Vertical;
            o1.u_2 scrollable = androidx.compose.foundation.gestures.a_2.b(this.$scrollState);
            // The modifier combines androidx.compose.foundation.gestures.a_2.b of $scrollState
            // with an x0.d0_2 holding $modifier and 16.
            o1.u_2 modifier = x0.c_2.g(scrollable, new x0.d0_2(this.$modifier, 16));
            // The wrapped lambda is recreated on each pass that is not skipped.
            k1.d_2 content = k1.e_2.e(-337834553, new BottomSheetLambda(this.$content, this.$size), composer);
            PaywallSheets.sheetSurface(this.$color, modifier, content, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
