/*
 * Draws through A0_2.b, using what j0_2.G and ResourceText.stringResource return for two fixed
 * ints together with the tint given at construction. Before drawing, it may return early through
 * the composer.
 */
package app.compose.content;

import Fe.H_2;
import Ue.n_2;
import X0.A0_2;
import androidx.datastore.preferences.protobuf.j0_2;
import app.resources.ResourceText;
import c1.o_2;
import c1.t_2;

public final class IconContent implements n_2 {
    public final long tint;

    public IconContent(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Nothing changed: the group may be skipped if the composer allows it.
        boolean canSkip = (((Number) changedArg).intValue() & 3) == 2;
        // For example, a changedArg of 2 or 6 has low bits equal to 2 and takes this path, while
        // 0, 1 or 3 does not. The early return also needs E() to be true.
        if (canSkip) {
            t_2 composerImpl = (t_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return H_2.a;
            }
        }
        int icon = 2131230991;
        int description = 2131886935;
        A0_2.b(
                j0_2.G(icon, composer, 6), ResourceText.stringResource(composer, description),
                null, this.tint, composer, 0, 4);
        return H_2.a;
    }
}
