/*
 * Composable content lambda that calls AppHelpers.ActionRow again with the captured text,
 * maxLines, style lambda, action and enabled flag, using the composer it is given.
 */
package app.songdetails;

import app.common.AppHelpers;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SongDetailsTextFieldContent implements Function2 {
    public final String text;
    public final int maxLines;
    public final ComposableLambda style;
    public final Function0 onAction;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SongDetailsTextFieldContent(String text, int maxLines, ComposableLambda style, Function0 onAction, boolean enabled, int changedFlags, int defaultFlags) {
        this.text = text;
        this.maxLines = maxLines;
        this.style = style;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured mask to force recomposition; for example, 4 becomes 5.
        // defaultFlags passes through unchanged, and the integer argument is only null-checked.
        AppHelpers.ActionRow(this.text, this.maxLines, this.style, this.onAction, this.enabled, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
