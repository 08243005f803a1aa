/*
 * A shared collector that drops every value and returns Unit at once without suspending.
 */
package flow2;

import base.Unit;
import flow.FlowCollector;
import ui.common.Continuation;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
