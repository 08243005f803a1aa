/*
 * Composable content lambda that calls ClipEditorLayout again with the three visibility flags and
 * the content lambda it captured, using the composer it is given; the integer second argument is
 * only null-checked.
 */
package app.songdetails;

import components.ComposeHelpers;
import functions.Function2;
import lambdas.ComposableLambda;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ClipEditorContent implements Function2 {
    public final boolean showCaption;
    public final boolean showLyrics;
    public final boolean showArt;
    public final ComposableLambda modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public ClipEditorContent(boolean showCaption, boolean showLyrics, boolean showArt, ComposableLambda modifier, int changedFlags, int changedFlags2) {
        this.showCaption = showCaption;
        this.showLyrics = showLyrics;
        this.showArt = showArt;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        int changedFlags = this.changedFlags;
        // Setting bit 0 forces the layout to recompose instead of skipping. For example, captured
        // flags 6 become 7. changedFlags2 is passed through unchanged.
        int flags = changedFlags | 1;
        ComposableLambda content = this.modifier;
        int changedFlags2 = this.changedFlags2;
        ComposeHelpers.ClipEditorLayout(this.showCaption, this.showLyrics, this.showArt, content, composer, ComposerUtils.updateChangedFlags(flags), changedFlags2);
        return Unit.INSTANCE;
    }
}
