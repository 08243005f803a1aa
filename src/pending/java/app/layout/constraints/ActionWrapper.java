package app.layout.constraints;

import Fe.H_2;

import Ue.a_2;

// Runs the wrapped action; every index behaves the same.
public final class ActionWrapper implements a_2 {
    /**
     * The switch keeps one shape per index, but each branch calls the wrapped action and returns
     * the same unit value.
     */
    public final int index;
    public final a_2 action;

    public ActionWrapper(a_2 function0, int n) {
        this.index = n;
        this.action = function0;
    }

    /**
     * Returns the unit value after running the action; an exception from the action propagates
     * unchanged.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                this.action.invoke();
                return H_2.a;
            }
            case 1: {
                this.action.invoke();
                return H_2.a;
            }
            default: {
                this.action.invoke();
                return H_2.a;
            }
        }
    }
}
