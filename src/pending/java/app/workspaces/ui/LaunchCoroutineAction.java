/*
 * Wraps a launch in a no-argument callback. invoke builds a task from the stored view model and
 * controller, with null as the third argument, hands it to mf.D_2.z together with the stored
 * scope, and returns Fe.H_2.a.
 */
package app.workspaces.ui;

import app.common.ScreenController;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;

// Launches one of two workspace coroutines in the given scope, chosen by the variant.
public final class LaunchCoroutineAction implements Ue.a_2 {
	public final int variant;
	public final mf.B_2 scope;
	public final WorkspacesViewModel viewModel;
	public final ScreenController controller;

	public LaunchCoroutineAction(mf.B_2 scope, WorkspacesViewModel viewModel, ScreenController controller, int i) {
		this.variant = i;
		this.scope = scope;
		this.viewModel = viewModel;
		this.controller = controller;
	}

	@Override
	public final Object invoke() {
		// Variant 0 picks WorkspaceLaunchTask, and every other value, not just 1, picks
		// WorkspaceSecondLaunchTask.
		switch (this.variant) {
			case 0:
				{
					WorkspaceLaunchTask task = new WorkspaceLaunchTask(this.viewModel, this.controller, null);
					// The two nulls and the trailing 3 are the same for both tasks, and each
					// invoke builds a new task object before passing it on.
					mf.D_2.z(this.scope, null, null, task, 3);
					return Fe.H_2.a;
				}
			default:
				{
					WorkspaceSecondLaunchTask task = new WorkspaceSecondLaunchTask(this.viewModel, this.controller, null);
					mf.D_2.z(this.scope, null, null, task, 3);
					return Fe.H_2.a;
				}
		}
	}
}
