/*
 * Wraps another no-argument function as a Function0 whose invoke runs that delegate and returns
 * Unit; the selector decides whether a null delegate is tolerated.
 */
package app.ui.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateAction implements Function0 {
    public final int selector;
    public final Function0 delegate;

    public InvokeDelegateAction(Function0 function0, int i) {
        this.selector = i;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.delegate;
        switch (this.selector) {
            case 8:
                // This variant's delegate is optional.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Every selector other than 8 calls the delegate with no null check.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
