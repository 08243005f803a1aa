/*
 * Coroutine body run with an Xf.O_2 value: when that value's a.c() is true, it updates the view
 * model's state through a SwitchLambda built from mode 2 and the screen event and screen state
 * captured at construction; otherwise it does nothing.
 */
package app.search;

import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent;
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState;
import app.ui.lambdas.SwitchLambda;

public final class ScreenEventCoroutine extends Le.i_2 implements Ue.n_2 {
    /**
     * Set only by create and never by the constructor, so invokeSuspend must run on an instance
     * obtained through create or invoke; otherwise response.a throws NullPointerException.
     */
    public Object flowValue;
    public final ExploreSearchViewModel repository;
    public final ExploreSearchScreenEvent screenEvent;
    public final ExploreSearchScreenState screenState;

    public ScreenEventCoroutine(ExploreSearchViewModel repository, ExploreSearchScreenEvent screenEvent, ExploreSearchScreenState screenState, Je.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.screenEvent = screenEvent;
        this.screenState = screenState;
    }

    @Override
    public final Je.c_2 create(Object flowValue, Je.c_2 completion) {
        ScreenEventCoroutine coroutine = new ScreenEventCoroutine(this.repository, this.screenEvent, this.screenState, completion);
        coroutine.flowValue = flowValue;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScreenEventCoroutine) this.create((Xf.O_2) value, (Je.c_2) completion)).invokeSuspend(Fe.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Ke.a_2 suspended = Ke.a_2.COROUTINE_SUSPENDED;
        s8.a_2.x(value);
        Xf.O_2 response = (Xf.O_2) this.flowValue;
        if (response.a.c()) {
            SwitchLambda action = new SwitchLambda(2, this.screenEvent, this.screenState);
            this.repository.updateState(action);
        }

        return Fe.H_2.a;
    }
}
