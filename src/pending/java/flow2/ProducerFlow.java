/*
 * A channel flow operator that carries a producer lambda and runs it when collected. `flowCollect`
 * runs a ProducerLambda built from this flow and the collector inside
 * `CoroutineLauncher.withScope`. `create` rebuilds the flow with the same producer and source.
 */
package flow2;

import base.Unit;
import channels.BufferOverflow;
import continuations.SuspendLambda;
import flow.Flow;
import flow.FlowCollector;
import functions.Function3;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineLauncher;
import ui.common.Continuation;
import ui.common.CoroutineContext;

public final class ProducerFlow extends ChannelFlowOperator {
    public final SuspendLambda block;

    public ProducerFlow(Function3 producer, Flow source, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(source, context, capacity, onBufferOverflow);
        // The producer must actually be a SuspendLambda, or the cast throws ClassCastException.
        this.block = (SuspendLambda) producer;
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new ProducerFlow((Function3) this.block, this.source, context, capacity, onBufferOverflow);
    }

    @Override
    public Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object result = CoroutineLauncher.withScope(new ProducerLambda(this, collector, null), continuation);
        // The suspension marker is passed up unchanged; once the scope has finished, Unit is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
