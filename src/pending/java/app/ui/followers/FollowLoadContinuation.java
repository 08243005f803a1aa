/*
 * Resumes FollowListViewModel.fetchProfiles after a suspension: it stores the value it was resumed
 * with, marks the label, and re-enters fetchProfiles with itself as the continuation.
 */
package app.ui.followers;

import Le.c_2;

import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel;
import com.calvazo.android.ui.screens.home.profile.followers.ProfileFollowListState;

public final class FollowLoadContinuation extends c_2 {
    public final FollowListViewModel viewModel;
    /**
     * These public fields are not written here and keep their names as declared, even where a name
     * does not match its type.
     */
    public ProfileFollowListState isRefresh;
    public FollowListViewModel listState;
    public boolean isLoadingMore;
    public int pageIndex;
    public Object result;
    public int suspendLabel;

    public FollowLoadContinuation(FollowListViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that this continuation is being resumed
        this.suspendLabel |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders on re-entry; the real state travels in
        // this object.
        return this.viewModel.fetchProfiles(null, false, this);
    }
}
