/*
 * Keeps the arguments for AppTheme.ContentTheme and passes them, with the cast composer, on each
 * invoke. The second invoke argument is not read.
 */
package app.compose.content;

import Fe.H_2;
import Ue.a_2;
import Ue.n_2;
import app.theme.AppTheme;
import c1.b_2;
import c1.o_2;
import o1.u_2;

public final class ContentLambda implements n_2 {
    public final int $changed;
    public final String title;
    public final u_2 theme;
    public final n_2 leading;
    public final n_2 trailing;
    public final long duration;
    public final a_2 onClick;
    public final int scale;
    public final int flags;

    public ContentLambda(u_2 theme, int flags, String title, n_2 leading, n_2 trailing, long duration,
            a_2 onClick, int $changed, int scale) {
        // The constructor takes flags second, but ContentTheme receives $changed and scale after
        // the composer, so those two int slots must not be swapped.
        this.theme = theme;
        this.flags = flags;
        this.title = title;
        this.leading = leading;
        this.trailing = trailing;
        this.duration = duration;
        this.onClick = onClick;
        this.$changed = $changed;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored $changed is OR-ed with 1 before b_2.F, so bit 1 is always set: a stored 6
        // becomes 7, and a stored 7 stays 7.
        int i = this.$changed;
        AppTheme.ContentTheme(this.theme, this.flags, this.title, this.leading, this.trailing,
                this.duration, this.onClick, (o_2) composerArg, b_2.F(i | 1),
                this.scale);
        return H_2.a;
    }
}
