/*
 * Coroutine body that, on each run, calls the static t1.q_2.b with the t1.q_2 it was built with;
 * the mf.B_2 argument is only cast in invoke and never read.
 */
package app.search;

public final class SuspendRefreshCoroutine extends Le.i_2 implements Ue.n_2 {
    public final t1.q_2 viewModel;

    public SuspendRefreshCoroutine(t1.q_2 viewModel, Je.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Je.c_2 create(Object value, Je.c_2 completion) {
        // create ignores the value, so every run behaves the same.
        return new SuspendRefreshCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SuspendRefreshCoroutine) create((mf.B_2) value, (Je.c_2) value2)).invokeSuspend(Fe.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Ke.a_2 suspended = Ke.a_2.COROUTINE_SUSPENDED;
        s8.a_2.x(value);
        t1.q_2.b(this.viewModel);
        return Fe.H_2.a;
    }
}
