/*
 * A composable body, shared through the single Instance, that loads the ic_down_caret_16 drawable
 * through j0_2.G and passes it to A0_2.b.
 */
package app.playlist2;

import Fe.Unit;
import Ue.Function2;
import X0.A0_2;
import androidx.datastore.preferences.protobuf.j0_2;
import c1.Composer;
import c1.ComposerImpl;
import com.calvazo.android.R;

public final class IconContentLambda implements Function2 {
    public static final IconContentLambda Instance = new IconContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Returns early only when the low two bits of the flags equal 2 and the composer reports
        // skipping. For example, flags of 6 give 6 & 3 = 2, so a skipping composer jumps to the
        // group end without drawing.
        if ((3 & ((Number) obj2).intValue()) == 2) {
            ComposerImpl b = (ComposerImpl) composer;
            if (b.getSkipping()) {
                b.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        A0_2.b(j0_2.G(R.drawable.ic_down_caret_16, composer, 6), null, null, v1.u_2.f, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
