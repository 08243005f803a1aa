/*
 * Stores the arguments of one SurfaceComposables.surface call and repeats that call when invoked
 * with a Composer as its first argument. The second argument is ignored and Unit is returned. The
 * click handler, modifier, text, items and both booleans are passed back in their original order.
 * Only changed is adjusted first, with bit 0 forced on; mask goes through as captured.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composition.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import surfaces.SurfaceComposables;
import widgets.LazyItems;

/**
 * Function2 that re-invokes the surface composable with the captured arguments.
 */
public final class SurfaceLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final LazyItems items;
    public final boolean enabled;
    public final boolean padding;
    /**
     * changed and mask are flag bits the surface composable receives alongside its regular
     * arguments.
     */
    public final int changed;
    public final int mask;

    public SurfaceLambda(Function0 onClick, Modifier modifier, String text,
                         LazyItems items, boolean enabled,
                         boolean padding, int changed, int mask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.items = items;
        this.enabled = enabled;
        this.padding = padding;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        // Forcing bit 0 turns an incoming 8 into 9 before updateChangedFlags runs; mask and
        // padding are passed through.
        final int changedParam = ComposerUtils.updateChangedFlags(this.changed | 1);
        final boolean paddingParam = this.padding;
        final int maskParam = this.mask;

        SurfaceComposables.surface(this.onClick, this.modifier, this.text, this.items, this.enabled, paddingParam, composer, changedParam, maskParam);
        return Unit.INSTANCE;
    }
}
