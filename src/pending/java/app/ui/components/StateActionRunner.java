/*
 * Wraps a state holder and an action as a no-argument callback. It calls perform(16) on the
 * holder, then runs the action, and returns Unit. All five variant branches are identical, so the
 * variant does not change behavior.
 */
package app.ui.components;

import state.StateHolder;

import core.Unit;

import functions.Function0;

public final class StateActionRunner implements Function0 {

    public final int variant;

    public final StateHolder stateHolder;

    public final Function0 action;

    public StateActionRunner(StateHolder stateHolder, Function0 action, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // perform always runs before the action, and a null holder throws
                // NullPointerException before the action is reached.
                this.stateHolder.perform(16);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.stateHolder.perform(16);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.stateHolder.perform(16);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.stateHolder.perform(16);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.stateHolder.perform(16);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
