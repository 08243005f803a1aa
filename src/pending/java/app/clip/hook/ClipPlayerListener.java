/*
 * Receives player callbacks and turns them into ClipPlayerViewModel state changes, and starts or
 * stops a PositionPollingCoroutine held in the view model's pendingJob field.
 */
package app.clip.hook;

import B3.b0_2;

import app.ui.lambdas.CreateOption;
import app.workspaces.ui.StateCopyLambda;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;

import mf.D_2;
import mf.o0_2;

public final class ClipPlayerListener implements b0_2 {
    public final ClipPlayerViewModel viewModel;

    public ClipPlayerListener(ClipPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only 2 and 3 change state: 2 reduces with CreateOption(16) and 3 with CreateOption(15); any
     * other value is ignored.
     */
    @Override
    public final void C(int i) {
        ClipPlayerViewModel clipPlayerViewModel = this.viewModel;
        if (i != 2) {
            if (i == 3) {
                clipPlayerViewModel.reduce(new CreateOption(15));
                return;
            }
            return;
        }
        clipPlayerViewModel.reduce(new CreateOption(16));
    }

    /**
     * The state reduce runs before the job handling in both branches. On true, any stored
     * pendingJob gets c(null) and the field is replaced by the D_2.z result for a new
     * PositionPollingCoroutine, so repeated true calls replace the stored handle rather than keep
     * several.
     */
    @Override
    public final void W(boolean z) {
        StateCopyLambda stateCopy = new StateCopyLambda(z, 1);
        ClipPlayerViewModel clipPlayerViewModel = this.viewModel;
        clipPlayerViewModel.reduce(stateCopy);
        if (z) {
            o0_2 job = clipPlayerViewModel.pendingJob;
            if (job != null) {
                job.c(null);
            }
            clipPlayerViewModel.pendingJob = null;
            PositionPollingCoroutine positionPollingCoroutine = new PositionPollingCoroutine(clipPlayerViewModel, null);
            clipPlayerViewModel.pendingJob = D_2.z(
                    clipPlayerViewModel.scope, null, null, positionPollingCoroutine, 3);
            return;
        }
        o0_2 previousJob = clipPlayerViewModel.pendingJob;
        if (previousJob != null) {
            previousJob.c(null);
        }
        clipPlayerViewModel.pendingJob = null;
    }
}
