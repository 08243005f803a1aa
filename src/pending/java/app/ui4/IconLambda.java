/*
 * Captures each argument of one UiComponents.clickableCard call and replays it when invoked with a
 * Composer as the first argument. The second invoke argument is unused and the result is always
 * Unit. State, colours and content are kept as given, so the replayed call sees the same objects
 * as the first one; only the changed flags are adjusted before the call.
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

/**
 * Function2 that re-invokes the clickable card composable with the captured arguments.
 */
public final class IconLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final long containerColor;
    public final F0.a_2 colors;
    public final boolean enabled;
    public final RememberState state;
    public final k1.d_2 content;
    /**
     * Flag words carried through to clickableCard; changed is adjusted on each replay while mask
     * is not.
     */
    public final int changed;
    public final int mask;

    public IconLambda(Function0 onClick, Modifier modifier, long color,
                      long containerColor, F0.a_2 colors,
                      boolean enabled, RememberState state, k1.d_2 content,
                      int changed, int mask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.colors = colors;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        // Setting bit 0 first means an incoming changed of 4 reaches updateChangedFlags as 5; the
        // content lambda and mask go through unaltered.
        final int changedParam = ComposerUtils.updateChangedFlags(this.changed | 1);
        final k1.d_2 contentParam = this.content;
        final int maskParam = this.mask;

        UiComponents.clickableCard(this.onClick, this.modifier, this.color, this.containerColor, this.colors, this.enabled, this.state, contentParam, composer, changedParam, maskParam);
        return Unit.INSTANCE;
    }
}
