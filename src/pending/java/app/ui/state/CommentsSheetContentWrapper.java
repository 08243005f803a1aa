/*
 * A Compose callback that stores all the arguments for
 * CommentsBottomSheetContentKt.composeCommentInput and calls it on each invoke with the Composer
 * it is handed. Two int masks are kept: changedFlags goes through b_2.F after bit 0 is set, and
 * defaultFlags goes through b_2.F unchanged. The changed value given to invoke is unboxed but
 * affects neither mask.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CommentsSheetContentWrapper implements Function2 {
    public final Function0 onToggle;
    public final Ue.k onReply;
    public final Function2 content;
    public final boolean isLoading;
    public final boolean isExpanded;
    public final String commentId;
    public final Ue.k onLike;
    public final Function0 onSubmit;
    public final o1.u_2 shape;
    public final List comments;
    public final t1.j_2 typography;
    public final Function0 onDismiss;
    public final String text;
    public final String timestamp;
    public final t1.q_2 colors;
    public final df.b_2 author;
    public final e2.w_2 theme;
    /**
     * Bit 0 is ORed in before the b_2.F call in invoke; for example, a stored 6 reaches F as 7.
     */
    public final int changedFlags;
    /**
     * Passed to b_2.F as stored, with no bit forced.
     */
    public final int defaultFlags;

    public CommentsSheetContentWrapper(
            e2.w_2 theme,
            final List comments,
            final String commentId,
            final df.b_2 author,
            final String text,
            final String timestamp,
            final t1.q_2 colors,
            final t1.j_2 typography,
            final boolean isLoading,
            final boolean isExpanded,
            Function0 onToggle,
            Ue.k onReply, Ue.k onLike,
            Function2 content,
            Function0 onDismiss,
            Function0 onSubmit,
            final o1.u_2 shape,
            int changedFlags,
            int defaultFlags) {
        this.theme = theme;
        this.comments = comments;
        this.commentId = commentId;
        this.author = author;
        this.text = text;
        this.timestamp = timestamp;
        this.colors = colors;
        this.typography = typography;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.onToggle = onToggle;
        this.onReply = onReply;
        this.onLike = onLike;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(final Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Number) changed).intValue();

        int changedFlags = c1.b_2.F(this.changedFlags | 1);
        int defaultFlags = c1.b_2.F(this.defaultFlags);

        // The call is positional: the three Strings commentId, text and timestamp, two booleans,
        // two Ue.k values and three Function0 values all sit beside same-typed neighbours.
        // Reordering them would compile and silently wire the wrong values.
        CommentsBottomSheetContentKt.composeCommentInput(theme, comments, commentId, author, text, timestamp,
                this.colors, typography, isLoading, this.isExpanded, this.onToggle, this.onReply,
                this.onLike, this.content, this.onDismiss, this.onSubmit, this.shape, composer,
                changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
