/*
 * A suspend lambda that takes an ApiResponse, reads its b field as a list, and submits a
 * ListStateLambda built from that list with mode 0 to the view model's reduce. create copies the
 * response into arg on a new instance, and invoke runs that instance straight away with Unit.
 */
package app.ui.state;

import app.api.ApiResponse;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SetCommentsListCoroutine extends SuspendLambda implements Function2 {
    public final CommentsBottomSheetViewModel viewModel;
    public Object arg;

    public SetCommentsListCoroutine(CommentsBottomSheetViewModel viewModel,
                                             Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        SetCommentsListCoroutine coroutine = new SetCommentsListCoroutine(this.viewModel, completion);
        coroutine.arg = value;
        return (Continuation) coroutine;
    }

    public Object invoke(final Object value, Object completion) {
        return ((SetCommentsListCoroutine) create(
                (ApiResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x($result);

        // The cast throws ClassCastException if b holds a non-null value that is not a List.
        List rawItems = (List) ((ApiResponse) this.arg).b;

        // A null list is replaced by Ge.z.a, so the reducer action is never built with null.
        List items = rawItems == null ? Ge.z.a : rawItems;

        ListStateLambda action = new ListStateLambda(items, 0);
        viewModel.reduce(action);

        return Unit.INSTANCE;
    }
}
