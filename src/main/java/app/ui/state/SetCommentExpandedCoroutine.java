/*
 * A suspend lambda that always calls the view model's loadComments with the captured comment id
 * and true as its second argument, then completes with Unit. create makes a new instance with the
 * same view model and id for each completion, and invoke runs it immediately. Nothing suspends, so
 * one invocation does all the work.
 */
package app.ui.state;

import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetCommentExpandedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentsBottomSheetViewModel viewModel;
    public final String commentId;

    public SetCommentExpandedCoroutine(
            CommentsBottomSheetViewModel viewModel, String text, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.commentId = text;
    }

    public final Continuation create(Object coroutineScope, Continuation completion) {
        return new SetCommentExpandedCoroutine(viewModel, commentId, completion);
    }

    public Object invoke(final Object scope, Object completion) {
        return ((SetCommentExpandedCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed initial result is rethrown before any load starts.
        ResultKt.throwOnFailure($result);

        viewModel.loadComments(commentId, true);

        return Unit.INSTANCE;
    }
}
