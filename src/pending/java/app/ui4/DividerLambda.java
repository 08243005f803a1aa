/*
 * Holds every argument of one ScreenLayout.layout call so that invoking it with a Composer repeats
 * that call with the same values. Only the Composer in the first argument is used, the second
 * argument is ignored, and Unit is always returned. The changed and mask bit sets travel with the
 * other arguments; only changed is adjusted before the call.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composition.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.ScreenLayout;

/**
 * Function2 that re-invokes the screen layout composable with the captured arguments.
 */
public final class DividerLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final long containerColor;
    public final A1.d_2 icon;
    public final boolean enabled;
    /**
     * Bit sets for the composable's parameters; they are passed on, never decoded here.
     */
    public final int changed;
    public final int mask;

    public DividerLambda(String text, Function0 onClick, Modifier modifier,
                         long color, long containerColor,
                         A1.d_2 icon, boolean enabled,
                         int changed, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.icon = icon;
        this.enabled = enabled;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        // The lowest bit of changed is forced on before the flags go through
        // ComposerUtils.updateChangedFlags, e.g. 0b110 becomes 0b111; mask is passed unaltered.
        final int changedParam = ComposerUtils.updateChangedFlags(this.changed | 1);
        final boolean enabledParam = this.enabled;
        final int maskParam = this.mask;

        ScreenLayout.layout(this.text, this.onClick, this.modifier, this.color, this.containerColor, this.icon, enabledParam, composer, changedParam, maskParam);
        return Unit.INSTANCE;
    }
}
