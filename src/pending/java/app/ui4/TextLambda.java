/*
 * Keeps the arguments of one TextComposables.text call and replays it when invoked with a Composer
 * in the first argument. The second invoke argument is never read and the result is always Unit.
 * Text, click handler, modifier, both colours and the enabled flag go back as captured. The
 * changed word has bit 0 set before ComposerUtils.updateChangedFlags; mask is left alone.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composition.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import texts.TextComposables;

/**
 * Function2 that re-invokes the text composable with the captured arguments.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final long containerColor;
    public final boolean enabled;
    /**
     * Flag words handed to the text composable: one rewritten before each replay, one kept as is.
     */
    public final int changed;
    public final int mask;

    public TextLambda(String text, Function0 onClick, Modifier modifier, long color,
                      long containerColor, boolean enabled, int changed, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.enabled = enabled;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        // changed 0 reaches updateChangedFlags as 1; every other bit is kept.
        final int changedParam = ComposerUtils.updateChangedFlags(this.changed | 1);
        final boolean enabledParam = this.enabled;
        final int maskParam = this.mask;

        TextComposables.text(this.text, this.onClick, this.modifier, this.color,
                this.containerColor, enabledParam, composer, changedParam, maskParam);
        return Unit.INSTANCE;
    }
}
