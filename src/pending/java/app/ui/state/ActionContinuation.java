/*
 * A continuation frame for the view model's reportComment2 suspend call. On resumption it stores
 * the delivered result, marks continuationLabel, and calls reportComment2 again with null for both
 * arguments and this frame as the continuation.
 */
package app.ui.state;

import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public CommentsBottomSheetViewModel viewModel;
    public final CommentsBottomSheetViewModel viewModel2;

    public ActionContinuation(CommentsBottomSheetViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel2 = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.viewModel2.reportComment2(null, null, this);
    }
}
