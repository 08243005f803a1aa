/*
 * A Compose callback that captures every argument of
 * CommentsBottomSheetContentKt.commentsSheetContent at construction and replays them on each
 * invoke, adding the Composer it receives. invoke does not pass on the changed value it is handed.
 * Instead it passes b_2.F of one fixed constant as the final argument, so every call uses the same
 * value there. The constructor parameters are in a different order from the fields, but each is
 * assigned by name, so every field holds its same-named argument.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;
import app.comments.CommentEntityType;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetContentKt;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommentsSheetComposableWrapper implements Function2 {
    public final Function0 onLike;
    public final String commentId;
    public final Function0 onToggle;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Ue.k onDismiss;
    public final Function0 content;
    public final CommentsBottomSheetState sheetState;
    public final Ue.k onReply;
    public final t1.j_2 typography;
    /**
     * Passed to commentsSheetContent in the slot after theme, through a local named listState in
     * invoke; it is a different value from the listState field below.
     */
    public final X0.i2_2 scope;
    public final CommentEntityType commentsUi;
    public final CommentsBottomSheetViewModel viewModel;
    public final String text;
    public final Ue.k onSubmit;
    public final String author;
    public final o1.u_2 flags;
    public final z0.r theme;
    /**
     * Despite sharing a name with the local in invoke, this t1.q_2 value is the one passed right
     * after onLike.
     */
    public final t1.q_2 listState;

    public CommentsSheetComposableWrapper(
            final CommentsBottomSheetState sheetState,
            final CommentsBottomSheetViewModel viewModel,
            final CommentEntityType commentsUi,
            final String commentId,
            final String text,
            final String author,
            final Function0 onToggle,
            final Ue.k onReply,
            final Function0 onLike,
            final t1.q_2 listState,
            final t1.j_2 typography,
            final z0.r theme,
            final X0.i2_2 scope,
            final boolean isExpanded,
            final boolean isLoading,
            final Ue.k onDismiss,
            final Ue.k onSubmit,
            final Function0 content,
            final o1.u_2 flags,
            int changed) {
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.commentsUi = commentsUi;
        this.commentId = commentId;
        this.text = text;
        this.author = author;
        this.onToggle = onToggle;
        this.onReply = onReply;
        this.onLike = onLike;
        this.listState = listState;
        this.typography = typography;
        this.theme = theme;
        this.scope = scope;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.content = content;
        this.flags = flags;
    }

    public final Object invoke(final Object composer, Object changed) {
        final Composer $composer = (Composer) composer;
        ((Number) changed).intValue();

        // This fixed constant stands in for the caller's changed value, so each recomposition
        // passes the same result of b_2.F.
        int flags = 805306369;
        int changedFlags = c1.b_2.F(flags);

        CommentsBottomSheetViewModel vm = this.viewModel;
        CommentEntityType commentsUi = this.commentsUi;
        X0.i2_2 listState = this.scope;

        Function0 content = this.content;
        o1.u_2 flags2 = this.flags;

        // The call is positional, and several neighbours share types: three Strings, three Ue.k
        // values, three Function0 values and two booleans. A swap among them would still compile,
        // so the order must follow the commentsSheetContent parameter list exactly.
        CommentsBottomSheetContentKt.commentsSheetContent(sheetState, vm, commentsUi, commentId, text, author,
                this.onToggle, this.onReply, this.onLike, this.listState, this.typography, this.theme,
                listState, isExpanded, isLoading, onDismiss, this.onSubmit, content, flags2, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
