/*
 * A channel flow operator whose own collection simply forwards the source flow's values to the
 * collector. `create` rebuilds it around the same source with a new context, capacity and overflow
 * policy. `dropChannelOperators` hands back the raw source.
 */
package flow2;

import base.Unit;
import channels.BufferOverflow;
import flow.Flow;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineContextHolder;
import ui.common.Continuation;
import ui.common.CoroutineContext;
import ui.common.EmptyCoroutineContext;

public final class BufferedChannelFlow extends ChannelFlowOperator {
    // Bits of defaults select default values for context, capacity and overflow
    public BufferedChannelFlow(Flow source, CoroutineContextHolder context, int capacity, BufferOverflow onBufferOverflow, int defaults) {
        // For example, defaults = 6 sets bits 2 and 4, which gives EmptyCoroutineContext and
        // capacity -3 while keeping the passed overflow; defaults = 8 only forces SUSPEND.
        super(source, (defaults & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaults & 4) != 0 ? -3 : capacity, (defaults & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public BufferedChannelFlow(Flow source, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(source, context, capacity, onBufferOverflow);
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BufferedChannelFlow(this.source, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow dropChannelOperators() {
        return this.source;
    }

    @Override
    public Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object e = this.source.collect(collector, continuation);
        // The suspension marker is passed up unchanged so the caller suspends too; any completed
        // result is normalised to Unit.
        return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }
}
