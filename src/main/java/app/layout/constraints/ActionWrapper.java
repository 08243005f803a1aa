/*
 * Wraps a no-argument action so that each call runs it once and returns Unit. The constructor
 * takes the action first and the index second.
 */
package app.layout.constraints;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Runs the wrapped action; every index behaves the same.
public final class ActionWrapper implements Function0 {
    public final int index;
    public final Function0 action;

    public ActionWrapper(Function0 function0, int n) {
        this.index = n;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // All three branches run the action and throw away its result, so callers always get
        // Unit.INSTANCE.
        switch (this.index) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
