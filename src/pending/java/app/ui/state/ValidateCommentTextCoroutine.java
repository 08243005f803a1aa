/*
 * A suspend lambda that takes a MediaPlayerState and submits an ActionHandler built from it with
 * mode 2 to reduce, but only when the comment text in the view model's current
 * CommentsBottomSheetState is empty. It reads the current state synchronously through getValue on
 * the view model's state flow, cast to F0_2, rather than waiting for a new emission. create stores
 * the argument in arg, and invoke runs the fresh instance at once.
 */
package app.ui.state;

import app.lambdas2.ActionHandler;
import app.mvi.BaseViewModel;
import app.playback.MediaPlayerState;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pf.F0_2;

public final class ValidateCommentTextCoroutine extends SuspendLambda implements Function2 {
    public final CommentsBottomSheetViewModel viewModel;
    public Object arg;

    public ValidateCommentTextCoroutine(final CommentsBottomSheetViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        ValidateCommentTextCoroutine coroutine = new ValidateCommentTextCoroutine(this.viewModel, completion);
        coroutine.arg = value;
        return (Continuation)coroutine;
    }

    public Object invoke(final Object value, Object completion) {
        return ((ValidateCommentTextCoroutine)this.create((MediaPlayerState)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x($result);
        MediaPlayerState state = (MediaPlayerState) this.arg;
        BaseViewModel baseViewModel = this.viewModel;
        // The cast assumes the flow currently holds a CommentsBottomSheetState; any other value
        // throws ClassCastException.
        CommentsBottomSheetState sheetState = (CommentsBottomSheetState) ((F0_2)baseViewModel.state.flow).getValue();
        var text = sheetState.getTextFieldValue();
        var annotatedString = text.a;
        var msg = annotatedString.b;
        // Length 0 is the only case that triggers the action, so any typed character, even a
        // single space, suppresses it.
        if (msg.length() == 0) {
            viewModel.reduce(new ActionHandler(state, 2));
        }

        return Unit.INSTANCE;
    }
}
