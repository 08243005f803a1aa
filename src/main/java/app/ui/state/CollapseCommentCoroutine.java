/*
 * A suspend lambda that, when run, reloads a comment through the view model only if a Compose
 * boolean state currently reads true, passing false as the second argument to loadComments. create
 * copies the captured view model, comment id and state into a fresh instance bound to a new
 * completion. invoke builds that instance and runs its body at once, with Unit as the initial
 * result.
 */
package app.ui.state;

import androidx.compose.runtime.State;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollapseCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentsBottomSheetViewModel viewModel;
    public final String commentId;
    public final State expandedState;

    public CollapseCommentCoroutine(
            CommentsBottomSheetViewModel viewModel, String text, State expandedState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.commentId = text;
        this.expandedState = expandedState;
    }

    public final Continuation create(Object coroutineScope, Continuation completion) {
        String commentId = this.commentId;
        State expandedState = this.expandedState;
        return new CollapseCommentCoroutine(viewModel, commentId, expandedState, completion);
    }

    public Object invoke(final Object scope, Object completion) {
        return ((CollapseCommentCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so this check only sees the initial value and rethrows
        // it if it carries a failure.
        ResultKt.throwOnFailure($result);

        // The cast assumes the state holds a Boolean, so a null value would throw on unboxing.
        if ((Boolean) expandedState.getValue()) {
            viewModel.loadComments(commentId, false);
        }

        return Unit.INSTANCE;
    }
}
