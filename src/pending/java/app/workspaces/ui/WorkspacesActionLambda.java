/*
 * Turns a WorkspacesViewModel into a no-argument callback whose effect depends on classId. 0 sends
 * OnLoadMoreProjects and 1 sends OnClearAllFilters to the view model's onEvent, and both return
 * Unit. Any other value sends no event. It instead returns a new SessionFlowAdapter wrapping a
 * SelectedProjectFlowCoroutine built from the view model, so that variant's caller gets an object
 * back rather than Unit.
 */
package app.workspaces.ui;

import app.upload.SessionFlowAdapter;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenEvent;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkspacesActionLambda implements Function0 {
   public final int classId;

   public final WorkspacesViewModel viewModel;

   public WorkspacesActionLambda(WorkspacesViewModel settingsViewModel, int classId) {
      this.classId = classId;
      this.viewModel = settingsViewModel;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      WorkspacesViewModel target;
      WorkspacesScreenEvent event;
      switch(classId) {
         case 0:
            event = WorkspacesScreenEvent.OnLoadMoreProjects.INSTANCE;
            target = this.viewModel;
            break;
         case 1:
            event = WorkspacesScreenEvent.OnClearAllFilters.INSTANCE;
            target = this.viewModel;
            break;
         default:
            SelectedProjectFlowCoroutine block = new SelectedProjectFlowCoroutine(this.viewModel, null);
            return new SessionFlowAdapter(block);
      }

      // Only cases 0 and 1 reach this call, because the default branch has already returned.
      target.onEvent(event);
      return Unit.INSTANCE;
   }
}
