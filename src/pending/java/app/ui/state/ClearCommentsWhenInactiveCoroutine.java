/*
 * A suspend lambda that, when run, checks a list state and, if its c() call returns false, resets
 * the comments view model's paging. It clears endReached and nextPageToken, then submits a
 * DrawCallback built with 29 to reduce. create rebuilds the lambda with the same captured list
 * state and view model, and invoke runs the new instance immediately with Unit.
 */
package app.ui.state;

import X0.i2_2;
import app.functions.DrawCallback;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCommentsWhenInactiveCoroutine extends SuspendLambda implements Function2 {
    public final i2_2 listState;
    public final CommentsBottomSheetViewModel viewModel;

    public ClearCommentsWhenInactiveCoroutine(
        i2_2 listState, CommentsBottomSheetViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.listState = listState;
        this.viewModel = viewModel;
    }

    public final Continuation create(Object coroutineScope, Continuation completion) {
        return new ClearCommentsWhenInactiveCoroutine(listState, viewModel, completion);
    }

    public Object invoke(final Object scope, Object completion) {
        return ((ClearCommentsWhenInactiveCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x($result);

        // reset paging once the list state is no longer active
        if (!listState.c()) {
            CommentsBottomSheetViewModel viewModel = this.viewModel;
            // Both fields are assigned directly on the view model before reduce is called, so they
            // are already reset when the DrawCallback action is submitted.
            viewModel.endReached = false;
            viewModel.nextPageToken = null;
            viewModel.reduce(new DrawCallback(29));
        }

        return Unit.INSTANCE;
    }
}
