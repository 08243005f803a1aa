/*
 * Holds the suspended state of HomeViewModel.loadPlaylist; resuming it stores the result and
 * re-enters loadPlaylist with this continuation.
 */
package app.nav;

import coroutines.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public ObserveContinuation(HomeViewModel homeViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows Kotlin's convention for telling the suspend function it is
        // being resumed rather than freshly called.
        this.label |= 0x80000000;
        return HomeViewModel.loadPlaylist(this.viewModel, null, this);
    }
}
