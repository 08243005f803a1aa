/*
 * Replays a UiComponents.primaryButton call from its captured arguments when invoked with a
 * Composer in the first argument, ignoring the second and returning Unit. This call takes two
 * changed words plus a mask, more than the other replay classes in this package. Each changed word
 * goes through ComposerUtils.updateChangedFlags before the call, but only the first has bit 0
 * forced on. Items, colours, both icons, variant and state are passed exactly as captured.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.common.UiComponents;
import composition.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import state.RememberState;
import widgets.LazyItems;

/**
 * Function2 that re-invokes the primary button composable with the captured arguments.
 */
public final class ScaffoldLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final long containerColor;
    public final LazyItems items;
    public final F0.a_2 colors;
    public final A1.d_2 leadingIcon;
    public final A1.d_2 trailingIcon;
    public final boolean enabled;
    public final int variant;
    public final RememberState state;
    /**
     * changed and changed1 are two separate flag words; they are treated differently when the call
     * is replayed.
     */
    public final int changed;
    public final int changed1;
    public final int mask;

    public ScaffoldLambda(String text, Function0 onClick, Modifier modifier,
                          long color, long containerColor,
                          LazyItems items, F0.a_2 colors,
                          A1.d_2 leadingIcon, A1.d_2 trailingIcon,
                          boolean enabled, int variant, RememberState state,
                          int changed, int changed1, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.items = items;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.variant = variant;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        // Only the first word gets bit 0 set, e.g. changed 2 becomes 3 while changed1 2 stays 2
        // before updateChangedFlags.
        final int changedParam = ComposerUtils.updateChangedFlags(this.changed | 1);
        final int changed1Param = ComposerUtils.updateChangedFlags(this.changed1);
        final RememberState stateParam = this.state;
        // mask is forwarded unchanged, after both changed words have been prepared.
        final int maskParam = this.mask;

        UiComponents.primaryButton(this.text, this.onClick, this.modifier, this.color,
                this.containerColor, this.items, this.colors,
                this.leadingIcon, this.trailingIcon, this.enabled, this.variant, stateParam,
                composer, changedParam, changed1Param, maskParam);
        return Unit.INSTANCE;
    }
}
