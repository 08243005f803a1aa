/*
 * A continuation frame for the view model's reduceState suspend call. On resumption it saves the
 * result, sets the sign bit of continuationLabel, and calls reduceState again with null for both
 * arguments and itself as the continuation.
 */
package app.ui.state;

import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateActionContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public CommentsBottomSheetState sheetState;
    public final CommentsBottomSheetViewModel viewModel;

    public  StateActionContinuation(CommentsBottomSheetViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.viewModel.reduceState(null, null, this);
    }
}
