/*
 * Resumes FollowListViewModel.handleEvent after it suspends, storing the resumed value and marking
 * its label before calling handleEvent again with itself as the continuation.
 */
package app.ui.followers;

import Le.c_2;

import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel;
import com.calvazo.android.ui.screens.home.profile.followers.ProfileFollowListState;

public final class FollowActionContinuation extends c_2 {
    public final FollowListViewModel viewModel;
    public ProfileFollowListState listState;
    public Object result;
    public int suspendLabel;

    public FollowActionContinuation(FollowListViewModel viewModel, Je.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that this continuation is being resumed
        this.suspendLabel |= Integer.MIN_VALUE;
        // Nulls stand for arguments not needed on re-entry; this object is passed so handleEvent
        // can read result and the label.
        return this.viewModel.handleEvent(null, null, null, this);
    }
}
