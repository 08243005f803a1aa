/*
 * Zero-argument action on a HomeViewModel, chosen by kind. Kinds 0 and 1 both call refresh and
 * return Unit. Any other kind returns a new flow built from FlowEmitContinuation over the view
 * model.
 */
package app.nav;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    public NavigationAction(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            default:
                // A new cold flow is made on each call, and nothing in it runs until it is
                // collected.
                return FlowKt.flow(new FlowEmitContinuation(this.viewModel, null));
        }
    }
}
