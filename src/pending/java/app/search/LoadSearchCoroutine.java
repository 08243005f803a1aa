/*
 * Two-argument coroutine body that refreshes the view model's songs loader each time it runs with
 * a SongGenerationState; the state's contents are never read, and only its type is checked by the
 * cast in invoke.
 */
package app.search;

import app.playback.SongGenerationState;

public final class LoadSearchCoroutine extends Le.i_2 implements Ue.n_2 {
    public final ExploreSearchViewModel viewModel;

    public LoadSearchCoroutine(ExploreSearchViewModel viewModel, Je.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Je.c_2 create(Object value, Je.c_2 completion) {
        // A fresh instance per run carries no per-call data, because the incoming value is not
        // stored.
        return new LoadSearchCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((LoadSearchCoroutine) create((SongGenerationState) value, (Je.c_2) value2)).invokeSuspend(Fe.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Ke.a_2 suspended = Ke.a_2.COROUTINE_SUSPENDED;
        s8.a_2.x(value);
        this.viewModel.songsLoader.refresh();
        return Fe.H_2.a;
    }
}
