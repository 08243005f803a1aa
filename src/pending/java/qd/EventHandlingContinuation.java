/*
 * Saves the state of a suspended `reduceEvent` call on the edit-profile view model. On resumption
 * it stores the result, flags the label and calls `reduceEvent` again.
 */
package qd;

import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenEvent;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenState;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel;
import continuations.ContinuationImpl;
import functions.Function2;
import ui.common.Continuation;

public final class EventHandlingContinuation extends ContinuationImpl {
    // Values kept across suspension points of reduceEvent
    public EditProfileScreenState state;
    public EditProfileScreenEvent event;
    public Function2 handler;
    public Object result;
    public int label;
    public final EditProfileViewModel viewModel;

    public EventHandlingContinuation(EditProfileViewModel editProfileViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the ordinary arguments, so this continuation is the only
        // carrier of the saved state and the flagged label.
        return this.viewModel.reduceEvent(null, null, null, this);
    }
}
