/*
 * Renders a row of two or three icon-with-count items, each padded by 4. Each item has a fixed
 * drawable id, and the item's number comes from firstIconRes, secondIconRes or optionalIconRes.
 * Before drawing, it checks the change mask and, when that allows it and E() is true, calls V()
 * and returns without emitting anything.
 */
package app.ui.widgets;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import o1.r;

import icons.ProfilePhotoEffectCollector;

import kotlin.jvm.functions.Function2;

public final class IconRowLambda implements Function2 {
    public final int firstIconRes;
    public final int secondIconRes;
    public final Integer optionalIconRes;

    public IconRowLambda(int firstIconRes, int secondIconRes, Integer optionalIconRes) {
        this.firstIconRes = firstIconRes;
        this.secondIconRes = secondIconRes;
        this.optionalIconRes = optionalIconRes;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The skip path is only considered when the low two bits equal 2: changed 6 gives 6 & 3 =
        // 2 and checks E(), while changed 7 gives 3 and always draws.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        r companion = r.b;
        float padding = 4;
        // Each stored int fills the argument after the fixed resource id, and every call passes 6
        // as its flags.
        ProfilePhotoEffectCollector.IconWithCount(androidx.compose.foundation.layout.a_2.m(companion, padding), 2131231533, this.firstIconRes, composer, 6);
        ProfilePhotoEffectCollector.IconWithCount(androidx.compose.foundation.layout.a_2.m(companion, padding), 2131231601, this.secondIconRes, composer, 6);
        Integer num = this.optionalIconRes;
        // The third icon is shown only for a non-zero value.
        if (num != null && num.intValue() != 0) {
            ProfilePhotoEffectCollector.IconWithCount(androidx.compose.foundation.layout.a_2.m(companion, padding), 2131230954, num, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
