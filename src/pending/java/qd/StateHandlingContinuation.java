/*
 * Saves the state of a suspended `updateProfile` call. On resumption it calls `updateProfile`
 * again and returns either the suspension marker or the finished value wrapped in Result.
 */
package qd;

import base.Result;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel;
import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;

public final class StateHandlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EditProfileViewModel outerViewModel;
    public EditProfileViewModel viewModel;

    public StateHandlingContinuation(EditProfileViewModel editProfileViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outerViewModel = editProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object asyncFetch = outerViewModel.updateProfile(null, null, null, this);
        // A finished call gets boxed in Result so the caller can tell success from failure; the
        // suspension marker must stay unwrapped so the caller can still suspend.
        return asyncFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? asyncFetch : new Result(asyncFetch);
    }
}
